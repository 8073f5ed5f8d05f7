/*
 * Both labels are looked up once when the holder is made, so a layout lacking either id throws
 * there rather than during binding.
 */
package app.board

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syrivex.good.luck.word.cheats2.R

/** One cell of the move strip: the word and its score. */
class WordViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val constraintLayout: View = view
    val wordText: TextView = view.findViewById(R.id.lblWord)!!
    val scoreText: TextView = view.findViewById(R.id.lblScore)!!
}
