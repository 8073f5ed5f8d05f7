/*
 * Builds each chooser row in code as a 44 dp horizontal strip whose background follows dark mode,
 * holding an optional flag image and the title. Rows are [code, title] arrays. The flag appears
 * only while BoardFragment.dictionaryShown is false, so the same rows lose their flags once that
 * flag is set.
 */
package app.board

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.syrivex.good.luck.word.cheats2.MainActivity
import com.syrivex.good.luck.word.cheats2.ui.board.BoardFragment

/**
 * Rows of the board's game chooser, each [code, title]: games show their title, a game's variants
 * their flag (Flags/<code>.png) and title.
 */
class FlagWordAdapter(context: Context, rows: Array<out Array<out Any?>>) : ArrayAdapter<Array<out Any?>>(context, -1, -1, rows) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val density = context.resources.displayMetrics.density
        val row = LinearLayout(context)
        // Sizes are dp times the screen density, e.g. at density 2 a row is 88 px high and a flag
        // is 120 by 80 px.
        row.layoutParams = AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (44 * density).toInt())
        row.gravity = Gravity.CENTER_VERTICAL
        row.setBackgroundColor(if (MainActivity.darkMode) Color.BLACK else Color.WHITE)
        val item = getItem(position)!!
        if (!BoardFragment.dictionaryShown) {
            val flag = ImageView(context)
            flag.layoutParams = LinearLayout.LayoutParams((60 * density).toInt(), (40 * density).toInt())
            // Stripping the prefixes and suffix maps variant codes onto one asset, so "nb_x" loads
            // Flags/x.png.
            val code = (item[0] as String).replace("nb_", "").replace("nn_", "").replace("-latin", "")
            flag.setImageBitmap(MainActivity.loadAssetBitmap("Flags/$code.png"))
            row.addView(flag)
        }
        val title = TextView(context)
        title.text = item[1] as String
        title.textSize = 18f
        title.setPadding((10 * density).toInt(), 0, 0, 0)
        title.setTextColor(if (MainActivity.darkMode) Color.WHITE else Color.parseColor("#FF5722"))
        row.addView(title)
        return row
    }
}
