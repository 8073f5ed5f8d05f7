/*
 * Builds the rows of a list whose items are arrays holding a code at index 0 and a display label
 * at index 1. getView picks one of two fixed layouts for each row. A code longer than two
 * characters gives a text-only row. Any other code names a PNG under Flags/ in the assets, which
 * is drawn to the left of the label. Colours follow MainActivity.darkMode as it stands when the
 * row is bound, and every size passes through toPx.
 */
package app.learn

import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.syrivex.good.luck.word.cheats2.MainActivity
import com.syrivex.good.luck.word.cheats2.ui.learn.LearnFragment

/**
 * Both resource ids are -1 because getView is overridden and never calls super, so the default
 * inflating path that would use them never runs.
 */
class LearnRowAdapter(
    context: FragmentActivity,
    strings: Array<Array<Any>>
) : ArrayAdapter<Array<Any>>(
    context, -1, -1, strings
) {
    companion object {
        /**
         * Converts dp to pixels with the system display density and truncates the result. For
         * example, 44 dp at density 2.625 is 115.5, which becomes 115 px.
         */
        private fun toPx(dp: Int): Int {
            return (dp * Resources.getSystem().displayMetrics.density).toInt()
        }
    }

    /**
     * Each item must hold a String at indices 0 and 1. Otherwise the casts below throw
     * ClassCastException.
     */
    public override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // A new 300×44 dp row is built on every call, and convertView is never read.
        val layout = FrameLayout(this.context)
        layout.layoutParams = AbsListView.LayoutParams(
            toPx(300), toPx(44)
        )
        if (MainActivity.darkMode) {
            layout.setBackgroundColor(Color.BLACK)
        } else {
            layout.setBackgroundColor(Color.parseColor("#FFFFFF"))
        }

        // Entries longer than two characters are plain text; shorter ones are flag codes
        val strLang = getItem(position)!![0] as String
        // The row style is kept local, so binding rows leaves the chooser's step flag alone.
        val textOnly = strLang.length > 2

        // In a text-only row the label takes 295 dp after a 5 dp left margin, which fills the 300
        // dp row exactly.
        if(textOnly) {
            val word = TextView(context)
            val params2 = FrameLayout.LayoutParams(toPx(295), toPx(44))
            params2.leftMargin = toPx(5)
            params2.topMargin = 0
            word.layoutParams = params2
            if (MainActivity.darkMode) {
                word.setTextColor(Color.WHITE)
            } else {
                word.setTextColor(Color.parseColor("#FF5722"))
            }
            word.setTypeface(null, Typeface.BOLD)
            // Dividing by density and then passing the result as sp gives, for example, 30 / 2.0 =
            // 15 sp, or 30 / 2.75 = 10.9, truncated to 10 sp.
            val fontSizeSp = (30 / Resources.getSystem().displayMetrics.density).toInt()
            word.setTextSize(fontSizeSp.toFloat())
            word.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
            layout.addView(word)
            word.text = getItem(position)!![1] as String
        } else {
            // The flag is 60×40 dp placed 2 dp from the top, which leaves 2 dp spare below it in
            // the 44 dp row. The 1 dp padding lets the background colour show as a thin border.
            val flag = ImageView(context)
            val params = FrameLayout.LayoutParams(toPx(60), toPx(40))
            params.leftMargin = toPx(10)
            params.topMargin = toPx(2)
            if (MainActivity.darkMode) {
                flag.setBackgroundColor(Color.BLACK)
            } else {
                flag.setBackgroundColor(Color.parseColor("#FFFFFF"))
            }
            flag.setPadding(toPx(1), toPx(1), toPx(1), toPx(1))
            flag.layoutParams = params

            val assetManager = context.assets
            // For example, a code of "ab" opens Flags/ab.png.
            val img =
                "Flags/" + getItem(position)!![0] as String + ".png"
            // open throws IOException when the asset is missing, so getView fails for that row.
            // decodeStream returns null for undecodable data, and the flag is then left blank.
            val inputStream = assetManager.open(img)
            val drawable = BitmapFactory.decodeStream(inputStream)
            inputStream.close()
            flag.setImageBitmap(drawable)
            layout.addView(flag)

            val word = TextView(context)
            // The label starts at 80 dp, 10 dp past the flag's right edge at 70 dp. Its 220 dp
            // width ends at the row's 300 dp edge.
            val params2 = FrameLayout.LayoutParams(toPx(220), toPx(44))
            params2.leftMargin = toPx(80)
            params2.topMargin = 0
            word.layoutParams = params2
            if (MainActivity.darkMode) {
                word.setTextColor(Color.WHITE)
            } else {
                word.setTextColor(Color.parseColor("#FF5722"))
            }
            val fontSizeSp = (30 / Resources.getSystem().displayMetrics.density).toInt()
            word.setTextSize(fontSizeSp.toFloat())
            word.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
            word.setTypeface(null, Typeface.BOLD)
            layout.addView(word)
            word.text = getItem(position)!![1] as String
        }
        return layout
    }
}
