/*
 * Builds each list row in code as a new 300×44 dp FrameLayout, never reusing convertView. Each
 * item is an array whose element 0 is a code string and element 1 is the label. While the owning
 * screen reports its first load, a row shows only the label; otherwise it shows a PNG from
 * assets/Flags beside the label. Colours follow MainActivity.darkMode, and every rendered row also
 * sets the shared flag on ScrabbleFragment.views.
 */
package app.scrabble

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
import com.syrivex.good.luck.word.cheats2.ui.scrabble.ScrabbleFragment
import java.io.InputStream

/**
 * getView builds every row itself, so the -1 layout and text-field ids passed to ArrayAdapter are
 * not used by it.
 */
class FlagAdapter(context: FragmentActivity, strings: Array<Array<Any>>) : ArrayAdapter<Array<Any>?>(context, -1, -1, strings) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val rowView: View
        val frameLayout = FrameLayout(context)
        frameLayout.layoutParams = AbsListView.LayoutParams(dpToPx(300), dpToPx(44))
        if (MainActivity.darkMode) frameLayout.setBackgroundColor(Color.BLACK)
        else frameLayout.setBackgroundColor(Color.parseColor("#FFFFFF"))
        // This runs once per rendered row, so the row drawn last decides the shared value: a
        // three-letter code sets true and a two-letter code sets false.
        if ((this.getItem(position)!![0] as String).length > 2) ScrabbleFragment.views.setFlag(true)
        else ScrabbleFragment.views.setFlag(false)
        // The shared holder reads the checker's flag when it belongs to the checker screen
        val isFirstLoad: Boolean = when (ScrabbleFragment.views.mode) {
            27 -> CheckerFragment.isFirstLoad
            else -> ScrabbleFragment.firstLoad
        }
        if (isFirstLoad) {
            val textView = TextView(context)
            // The 5 dp margin plus 295 dp width fills the 300 dp row exactly.
            val textLayoutParams = FrameLayout.LayoutParams(dpToPx(295), dpToPx(44))
            textLayoutParams.leftMargin = dpToPx(5)
            textLayoutParams.topMargin = 0
            textView.layoutParams = textLayoutParams
            if (MainActivity.darkMode) textView.setTextColor(Color.WHITE)
            else textView.setTextColor(Color.parseColor("#FF5722"))
            textView.setTypeface(null, Typeface.BOLD)
            // 30 / density is truncated and then read as sp, so the text is about 30 physical
            // pixels at normal font scale. At density 3.0 this gives 10 sp, which is 30 px.
            val textSize = (30 / Resources.getSystem().displayMetrics.density).toInt()
            textView.textSize = textSize.toFloat()
            textView.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
            frameLayout.addView(textView)
            textView.text = this.getItem(position)!![1] as String
        } else {
            val icon = ImageView(context)
            val frameParams = FrameLayout.LayoutParams(dpToPx(60), dpToPx(40))
            frameParams.leftMargin = dpToPx(10)
            frameParams.topMargin = dpToPx(2)
            if (MainActivity.darkMode) icon.setBackgroundColor(Color.BLACK)
            else icon.setBackgroundColor(Color.parseColor("#FFFFFF"))
            icon.setPadding(dpToPx(1), dpToPx(1), dpToPx(1), dpToPx(1))
            icon.layoutParams = frameParams
            // The file name is the item's code plus ".png", so every code must have a matching
            // asset; open throws IOException when the file is missing.
            val stream: InputStream = context.assets.open("Flags/" + (this.getItem(position)!![0] as String) + ".png")
            val bitmap = BitmapFactory.decodeStream(stream)
            stream.close()
            icon.setImageBitmap(bitmap)
            frameLayout.addView(icon)
            val textView = TextView(context)
            val textLP = FrameLayout.LayoutParams(dpToPx(220), dpToPx(44))
            // The 80 dp offset is the 10 dp icon margin, the 60 dp icon and a 10 dp gap. With the
            // 220 dp width, the row ends at 300 dp.
            textLP.leftMargin = dpToPx(80)
            textLP.topMargin = 0
            textView.layoutParams = textLP
            if (MainActivity.darkMode) textView.setTextColor(Color.WHITE)
            else textView.setTextColor(Color.parseColor("#FF5722"))
            val textS = (30 / Resources.getSystem().displayMetrics.density).toInt()
            textView.textSize = textS.toFloat()
            textView.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
            textView.setTypeface(null, Typeface.BOLD)
            frameLayout.addView(textView)
            textView.text = this.getItem(position)!![1] as String
        }
        rowView = frameLayout
        return rowView
    }

    companion object {
        @JvmStatic
        fun dpToPx(dp: Int): Int {
            // This uses the system display density, not the context's, and truncates the result.
            // For example, 44 dp at density 2.625 gives 115.5, which becomes 115 px.
            return (dp * Resources.getSystem().displayMetrics.density).toInt()
        }
    }

}
