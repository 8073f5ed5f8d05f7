/*
 * Builds one list row per call: a 320×44 dp FrameLayout with the word on the left and a direction
 * arrow plus number on the right. Each item is an array whose element 0 is the word String and
 * element 1 an Int that BoardHelper.unpackCell turns into the number and direction. Colors follow
 * MainActivity.darkMode, and the row at BoardFragment.listSelection gets a gray highlight.
 */
package app.board

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.TextView
import app.util.FontPathBuilder
import helpers.CheatTables
import helpers.ScrabbleTextUtils
import com.syrivex.good.luck.word.cheats2.MainActivity
import com.syrivex.good.luck.word.cheats2.ui.board.BoardFragment

/**
 * getView below builds each row in code, so the -1 layout and text-view ids are not used for list
 * rows.
 */
class WordArrayAdapter(context: Context, strings: Array<Array<Any>>) :
    ArrayAdapter<Array<Any>?>(context, -1, -1, strings) {

    /**
     * convertView is ignored, so every call creates new views and reloads the typeface from
     * assets.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val frameLayout = FrameLayout(context)
        frameLayout.layoutParams = AbsListView.LayoutParams(dpToPx(320), dpToPx(44))

        // Highlight the currently selected word
        if (position == BoardFragment.listSelection) {
            if (MainActivity.darkMode) {
                frameLayout.setBackgroundColor(Color.DKGRAY)
            } else {
                frameLayout.setBackgroundColor(Color.LTGRAY)
            }
        } else {
            if (MainActivity.darkMode) {
                frameLayout.setBackgroundColor(Color.BLACK)
            } else {
                frameLayout.setBackgroundColor(Color.parseColor("#FFFFFF"))
            }
        }
        frameLayout.tag = position

        val wordText = TextView(context)
        // The asset path comes from FontPathBuilder, given BoardHelper.sharedPref, the game-font
        // key, the "Fonts/" prefix and the ".ttf" suffix. createFromAsset throws if no such asset
        // exists.
        val typeface = Typeface.createFromAsset(
            context.assets, FontPathBuilder.buildPath(
                BoardHelper.sharedPref, MainActivity.gameFontNameKey, "",
                StringBuilder("Fonts/"), ".ttf"
            )
        )
        wordText.typeface = typeface
        // The word column is 250 dp wide after a 5 dp left margin, and the score column starts at
        // 250 dp and is 65 dp wide. Each term is converted on its own, so at density 2.625 the
        // width is 840 − 183 = 657 px, one more than 250 dp alone would give.
        wordText.layoutParams = FrameLayout.LayoutParams(dpToPx(320) - dpToPx(70), dpToPx(44)).apply {
            leftMargin = dpToPx(5)
            topMargin = 0
        }
        if (MainActivity.darkMode) {
            wordText.setTextColor(Color.WHITE)
        } else {
            wordText.setTextColor(Color.BLACK)
        }
        wordText.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
        wordText.textSize = 45f
        frameLayout.addView(wordText)
        
        val tables = CheatTables
        // getItem(position)!! throws on a null item, and element 0 must be a String or the cast
        // fails.
        wordText.text =
            ScrabbleTextUtils.colorizeGuesses(getItem(position)!![0] as String, MainActivity.darkMode)

        val scoreText = TextView(context)
        scoreText.layoutParams = FrameLayout.LayoutParams(dpToPx(65), dpToPx(44)).apply {
            leftMargin = dpToPx(320) - dpToPx(70)
            topMargin = dpToPx(0)
        }
        if (MainActivity.darkMode) {
            scoreText.setTextColor(Color.WHITE)
        } else {
            scoreText.setTextColor(Color.BLACK)
        }
        scoreText.setTypeface(null, Typeface.BOLD)
        frameLayout.addView(scoreText)
        
        // cell[0] is the number shown, cell[1] tells the direction
        val cell = BoardHelper.unpackCell(getItem(position)!![1] as Int)
        // An unpacked cell of 7 and "|" gives the label "↓7"; any other direction value gives
        // "→7".
        val scoreStr = if (cell[1] == "|") "↓" else "→"
        scoreText.text = scoreStr + cell[0] as Int
        scoreText.textSize = 20f
        scoreText.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT

        return frameLayout
    }

    companion object {
        /**
         * Uses the system display density rather than the context's and truncates toward zero: 44
         * dp at density 2.625 is 115.5, giving 115 px.
         */
        fun dpToPx(dp: Int): Int {
            return (dp * Resources.getSystem().displayMetrics.density).toInt()
        }
    }
}
