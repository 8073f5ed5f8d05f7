/*
 * Handles clicks by an integer action code passed at construction: code 0 refreshes and shows the
 * status, codes 4 and 6 and any code outside 0 to 7 share text, and code 3 selects a move from a
 * table row. For code 3, the row's Int tag maps to an index into the fragment's cachedValues. The
 * status line is rebuilt from that move, and the selection state in BoardFragment's companion and
 * instance fields is set, or cleared when the same row is clicked twice.
 * BoardFragment.suppressClick lets one click skip the selection change and is reset at the end.
 */
package app.board

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import helpers.CheatTables
import com.syrivex.good.luck.word.cheats2.MainActivity
import com.syrivex.good.luck.word.cheats2.ui.board.BoardFragment

/** Click handler shared by several screens; [action] selects what a click does. */
class ActionClickListener(val action: Int) : View.OnClickListener {

    /**
     * Actions 1, 2, 5 and 7 do nothing; actions 4 and 6 and any unlisted value share a text.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                MainActivity.refreshStatus()
                MainActivity.showStatus(MainActivity.status)
            }
            1 -> {}
            2 -> {}
            3 -> {
                // The cast throws if the row's tag is not an Int, so every clickable row needs an
                // Int tag.
                val tag = view.tag as Int
                if (!BoardFragment.suppressClick) {
                    MainActivity.onMoveSelected()
                }
                // Tag 0 is the header row and cachedValues.size + 1 the footer row of the move table
                if (tag != 0 && tag != boardFragment().cachedValues.size + 1) {
                    // Move rows are tagged from 1, so tag 5 selects cachedValues[4].
                    val index = tag - 1
                    BoardFragment.currentMove = index
                    if (boardFragment().cachedValues.size > 0) {
                        val details = moveDetails(boardFragment().cachedValues[BoardFragment.currentMove][1] as Int)
                        // "-" marks a horizontal word
                        MainActivity.setStatus(if (details[1] as String == "-") "\u2192" else "\u2193 ")
                        // Each call prepends the current MainActivity.status, so the four calls
                        // build one line. For word CAT and details 12, "-", 3, 7 it reads →
                        // followed by wordLabel=CAT 12 →4 ↓8.
                        MainActivity.setStatus(MainActivity.status + CheatTables.wordLabel + "=" + (boardFragment().cachedValues[BoardFragment.currentMove][0] as String) + " ")
                        MainActivity.setStatus(MainActivity.status + (details[0] as Int) + " \u2192" + ((details[2] as Int) + 1))
                        MainActivity.setStatus(MainActivity.status + " \u2193" + ((details[3] as Int) + 1))
                    }
                    if (boardFragment().selectedMove == index) {
                        // Clicking the selected move again clears the selection
                        if (!BoardFragment.suppressClick) {
                            // While suppressClick is set, the selection stays as it was, and only
                            // the status and row colours update.
                            boardFragment().selectedMove = 300001
                            boardFragment().highlightedMove = 300001
                            BoardFragment.tableSelection = boardFragment().highlightedMove
                            BoardFragment.listSelection = boardFragment().highlightedMove
                            // The hidden views are the size children after the cursor: with size
                            // 15, children 226 through 240.
                            val size = BoardFragment.boardSize
                            // The views after the board cells and the cursor mark the placed word
                            for (position in size * size + 1..size + size * size) {
                                (boardFragment().boardLayout().children.elementAt(position) as TextView).visibility = View.GONE
                            }
                        }
                        // Rows whose tag is one more than tableSelection get the grey highlight
                        // and all others get the plain background; the header and footer keep
                        // their colour.
                        if (boardFragment().moveTable().childCount > 0) {
                            for (position in 0 until boardFragment().moveTable().childCount) {
                                val row = boardFragment().moveTable().getChildAt(position)
                                if (row.tag != 0 && row.tag != boardFragment().cachedValues.size + 1) {
                                    if (row.tag == BoardFragment.tableSelection + 1) {
                                        if (MainActivity.darkMode) {
                                            row.setBackgroundColor(Color.DKGRAY)
                                        } else {
                                            row.setBackgroundColor(Color.LTGRAY)
                                        }
                                    } else if (MainActivity.darkMode) {
                                        row.setBackgroundColor(Color.BLACK)
                                    } else {
                                        row.setBackgroundColor(Color.WHITE)
                                    }
                                }
                            }
                        }
                    } else if (!BoardFragment.suppressClick) {
                        boardFragment().selectedMove = index
                        boardFragment().highlightedMove = index
                        boardFragment().highlightSelectedMove()
                    }
                }
                // This is reset after every code-3 click, whether or not it hit a move row, so a
                // suppression covers one click only.
                BoardFragment.suppressClick = false
            }
            4 -> MainActivity.shareText()
            5 -> {}
            6 -> MainActivity.shareText()
            7 -> {}
            else -> MainActivity.shareText()
        }
    }
}
