/*
 * Binds words into a RecyclerView with one blank spacer cell before them and one after. It
 * therefore reports items.size + 2 cells and reads items[position - 1] for the cells in between.
 * Each word cell's width is derived from the word's length. The word is colorized, the packed cell
 * is shown as an arrow and a number, and a tap goes to ActionClickListener(3). Colors follow
 * MainActivity.darkMode, and the word at BoardFragment.tableSelection is highlighted.
 */
package app.board

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.FontPathBuilder
import helpers.CheatTables
import helpers.ScrabbleTextUtils
import com.syrivex.good.luck.word.cheats2.MainActivity
import com.syrivex.good.luck.word.cheats2.R
import com.syrivex.good.luck.word.cheats2.ui.board.BoardFragment

/**
 * Each item holds the word String at index 0 and a packed Int cell at index 1.
 */
class WordRecyclerAdapter(private val items : Array<Array<Any>>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Recycled holders are rewritten on every bind. Spacers reset width, background and text; word
     * cells set width, colors, font and text anew.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val mHolder = holder as WordViewHolder
        val constraintLayout = mHolder.constraintLayout
        val wordText = mHolder.wordText
        val scoreText = mHolder.scoreText
        // The first and the last positions are empty spacers around the words
        if (position == 0) {
            if (items.isNotEmpty()) {
                val word = items[0][0] as String
                val params: ViewGroup.LayoutParams = constraintLayout.layoutParams
                // valLay is the first word's cell width in dp, computed as for word cells below,
                // and subtracting half of it centers that word on boardPadding/2 − 10 dp. With
                // boardPadding 400 and a 5-letter word, valLay is 90 and the spacer is 200 − 45 −
                // 10 = 145 dp. The word then spans 145 to 235 dp, centered at 190.
                val valLay: Int = if (word.length <= 3) {
                    word.length * 22
                } else {
                    word.length * 18
                }
                params.width = dpToPx(BoardFragment.boardPadding / 2 - (valLay / 2) - 10)
                constraintLayout.layoutParams = params
                constraintLayout.setBackgroundColor(Color.TRANSPARENT)
                wordText.text = ""
                scoreText.text = ""
                constraintLayout.tag = position
            } else {
                // With no words, getItemCount is 2, and positions 0 and 1 are both spacers of
                // boardPadding/2.
                val params: ViewGroup.LayoutParams = constraintLayout.layoutParams
                params.width = dpToPx(BoardFragment.boardPadding / 2)
                constraintLayout.layoutParams = params
                constraintLayout.setBackgroundColor(Color.TRANSPARENT)
                wordText.text = ""
                scoreText.text = ""
                constraintLayout.tag = position
            }
        } else if (position == items.size + 1) {
            // The last position, items.size + 1, is the trailing spacer, which takes no width from
            // any word.
            val params: ViewGroup.LayoutParams = constraintLayout.layoutParams
            params.width = dpToPx(BoardFragment.boardPadding / 2)
            constraintLayout.layoutParams = params
            constraintLayout.setBackgroundColor(Color.TRANSPARENT)
            wordText.text = ""
            scoreText.text = ""
            constraintLayout.tag = position
        } else {
            val word = items[position - 1][0] as String
            val params: ViewGroup.LayoutParams = constraintLayout.layoutParams
            // Words of up to 3 letters get 22 dp per letter and longer words 18 dp, so "CAT" is 66
            // dp and "HOUSE" 90 dp.
            if (word.length <= 3) {
                params.width = dpToPx(word.length * 22)
            } else {
                params.width = dpToPx(word.length * 18)
            }
            constraintLayout.layoutParams = params
            constraintLayout.tag = position
            // Highlight the currently selected word
            if (position - 1 == BoardFragment.tableSelection) {
                if (MainActivity.darkMode) {
                    constraintLayout.setBackgroundColor(Color.DKGRAY)
                } else {
                    constraintLayout.setBackgroundColor(Color.LTGRAY)
                }
            } else {
                if (MainActivity.darkMode) {
                    constraintLayout.setBackgroundColor(Color.BLACK)
                } else {
                    constraintLayout.setBackgroundColor(Color.parseColor("#FFFFFF"))
                }
            }
            // requireActivity() throws IllegalStateException if BoardHelper.boardFragment is not
            // attached to an activity when this cell binds.
            val typeface = Typeface.createFromAsset(
                BoardHelper.boardFragment.requireActivity().assets, FontPathBuilder.buildPath(
                    BoardHelper.sharedPref, MainActivity.gameFontNameKey, "",
                    StringBuilder("Fonts/"), ".ttf"
                )
            )
            wordText.typeface = typeface
            if (MainActivity.darkMode) {
                wordText.setTextColor(Color.WHITE)
            } else {
                wordText.setTextColor(Color.BLACK)
            }
            // textSize is in sp: 35 for the word and 13 for the score label here, against 45 and
            // 20 in WordArrayAdapter.
            wordText.textSize = 35f
            
            val tables = CheatTables
            wordText.text = ScrabbleTextUtils.colorizeGuesses(word, MainActivity.darkMode)
            if (MainActivity.darkMode) {
                scoreText.setTextColor(Color.WHITE)
            } else {
                scoreText.setTextColor(Color.BLACK)
            }
            
            // cell[0] is the number shown, cell[1] tells the direction
            val cell = BoardHelper.unpackCell(items[position - 1][1] as Int)
            val scoreStr = if (cell[1] == "|") "↓" else "→"
            scoreText.text = scoreStr + cell[0] as Int
            scoreText.textSize = 13f
            constraintLayout.tag = position
            // Only word cells get this listener. Their tag holds the adapter position, which is
            // one more than the item's index in items.
            constraintLayout.setOnClickListener(ActionClickListener(3))
        }
    }

    /**
     * Every position uses the same layout and WordViewHolder; spacers differ only in what
     * onBindViewHolder sets.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).
        inflate(R.layout.constraint_layout_recycler_view, parent, false)
        return WordViewHolder(view)
    }

    override fun getItemCount(): Int {
        // Two extra cells hold the leading and trailing spacers, so an empty array still yields 2.
        return items.size + 2
    }

    companion object {
        /**
         * Same conversion as WordArrayAdapter.dpToPx: system display density, truncated toward
         * zero.
         */
        fun dpToPx(dp: Int): Int {
            return (dp * Resources.getSystem().displayMetrics.density).toInt()
        }
    }
}
