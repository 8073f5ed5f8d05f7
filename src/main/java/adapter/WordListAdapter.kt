/*
 * Builds the rows of the dictionary chooser list entirely in code, so each getView call creates a
 * fresh FrameLayout and ignores convertView. Each item is an array whose element 1 is the label;
 * for variant rows, element 0 also names a PNG loaded from the Flags folder in assets. Colors
 * follow MainActivity.darkMode, and all sizes go through dp.
 */
package adapter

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
import com.syrivex.good.luck.word.cheats2.ui.checker.CheckerFragment

/**
 * Resource ids of -1 are passed because getView never inflates a layout; the base class only holds
 * the items and their count.
 */
class WordListAdapter(activity: FragmentActivity, strings: Array<Array<Any>>) : ArrayAdapter<Array<Any>?>(activity, -1, -1, strings) {
    // Called when rendering the list
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val main = FrameLayout(context)
            main.layoutParams = AbsListView.LayoutParams(dp(300), dp(44))
            if (MainActivity.darkMode) main.setBackgroundColor(Color.BLACK) else main.setBackgroundColor(Color.parseColor("#FFFFFF"))
            // The chooser's step flag picks the row kind: game names first, then flagged variants.
            if (CheckerFragment.isFirstLoad) {
                val word = TextView(context)
                val params = FrameLayout.LayoutParams(dp(295), dp(44))
                params.leftMargin = dp(5)
                params.topMargin = 0
                word.layoutParams = params
                if (MainActivity.darkMode) word.setTextColor(Color.WHITE) else word.setTextColor(Color.parseColor("#FF5722"))
                word.setTypeface(null, Typeface.BOLD)
                // Text size is 30 divided by density, truncated; at density 3.0 this gives 10,
                // which setTextSize treats as sp.
                word.setTextSize((30 / Resources.getSystem().displayMetrics.density).toInt().toFloat())
                word.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
                main.addView(word)
                // The item must be non-null and element 1 must be a String, otherwise the !! or
                // the cast throws.
                word.text = (getItem(position)!![1]) as String
            } else {
                val flag = ImageView(context)
                val flagParams = FrameLayout.LayoutParams(dp(60), dp(40))
                flagParams.leftMargin = dp(10)
                flagParams.topMargin = dp(2)
                if (MainActivity.darkMode) flag.setBackgroundColor(Color.BLACK) else flag.setBackgroundColor(Color.parseColor("#FFFFFF"))
                flag.setPadding(dp(1), dp(1), dp(1), dp(1))
                flag.layoutParams = flagParams
                // An element 0 of X opens Flags/X.png, and a missing asset makes open throw
                // IOException.
                val flagStr = "Flags/" + (getItem(position)!![0] as String) + ".png"
                val input = context.assets.open(flagStr)
                val bMap = BitmapFactory.decodeStream(input)
                input.close()
                flag.setImageBitmap(bMap)
                main.addView(flag)
                val word = TextView(context)
                val params = FrameLayout.LayoutParams(dp(220), dp(44))
                // The 10 dp margin plus the 60 dp flag ends at 70 dp, so the text starts at 80 dp
                // and, at 220 dp wide, ends at the 300 dp row edge.
                params.leftMargin = dp(80)
                params.topMargin = 0
                word.layoutParams = params
                if (MainActivity.darkMode) word.setTextColor(Color.WHITE) else word.setTextColor(Color.parseColor("#FF5722"))
                word.setTextSize((30 / Resources.getSystem().displayMetrics.density).toInt().toFloat())
                word.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
                word.setTypeface(null, Typeface.BOLD)
                main.addView(word)
                word.text = (getItem(position)!![1]) as String
            }
            return main
        }

    companion object {
        @JvmStatic
        fun dp(value: Int): Int {
            // Uses the system display density rather than the context's and truncates toward zero;
            // dp(44) at density 2.75 gives 121.
            return (value * Resources.getSystem().displayMetrics.density).toInt()
        }
    }
}
