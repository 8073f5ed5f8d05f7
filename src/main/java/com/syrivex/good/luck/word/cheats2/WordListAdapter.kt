/*
 * Builds each result row in code as a FrameLayout holding three absolutely placed 44 dp labels
 * that share one style, with the caller supplying the full width in pixels. Each row must hold the
 * word as a String first and the score last. A new layout is made on every call.
 */
package com.syrivex.good.luck.word.cheats2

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

/**
 * WordList rows: word, length and score (the row's last element) in three columns across widthPx.
 * The word is the row's first child, which the item click listener reads.
 */
class WordListAdapter(
    context: Context,
    rows: Array<Array<Any?>>,
    private val widthPx: Int
) : ArrayAdapter<Array<Any?>>(context, -1, -1, rows) {

    /**
     * Uses the system display density rather than the context's.
     */
    private fun toPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    private fun column(text: String, width: Int, left: Int, gravity: Int): TextView {
        val label = TextView(context)
        val params = FrameLayout.LayoutParams(width, toPx(44))
        params.leftMargin = left
        label.layoutParams = params
        label.setTextColor(if (MainActivity.darkMode) Color.WHITE else Color.BLACK)
        label.setTypeface(null, Typeface.BOLD)
        label.textSize = 16f
        label.gravity = gravity
        label.text = text
        return label
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val row = getItem(position)!!
        val layout = FrameLayout(context)
        layout.layoutParams = AbsListView.LayoutParams(widthPx, toPx(44))
        layout.setBackgroundColor(if (MainActivity.darkMode) Color.BLACK else Color.WHITE)
        val word = row[0] as String
        // Example: widthPx 1080 at density 3 gives the word 765 px from x 15, the length 150 px
        // from x 780 and the score 150 px from x 930, ending at 1080.
        layout.addView(column(word, widthPx - toPx(105), toPx(5), Gravity.CENTER_VERTICAL or Gravity.LEFT))
        // length counts the UTF-16 units of the word string.
        layout.addView(column(word.length.toString(), toPx(50), widthPx - toPx(100), Gravity.CENTER))
        layout.addView(column(row.last().toString(), toPx(50), widthPx - toPx(50), Gravity.CENTER))
        return layout
    }
}
