/*
 * Handles a click on a row of the move list the same way the table's row clicks are handled, but
 * uses the adapter position directly as the move index. The status line is rebuilt from
 * cachedValues at that position. The move is then selected, or deselected when it was already the
 * selected one. BoardFragment.suppressClick lets one click skip onMoveSelected and any selection
 * change, and it is cleared at the end.
 */
package app.board

import android.graphics.Color
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.core.view.children
import helpers.CheatTables
import com.syrivex.good.luck.word.cheats2.MainActivity
import com.syrivex.good.luck.word.cheats2.ui.board.BoardFragment

class MoveListItemClickListener : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (!BoardFragment.suppressClick) {
            MainActivity.onMoveSelected()
        }
        // No header or footer offset applies here: position 0 is cachedValues[0].
        BoardFragment.currentMove = position
        if (boardFragment().cachedValues.size > 0) {
            val details = moveDetails(boardFragment().cachedValues[BoardFragment.currentMove][1] as Int)
            // "-" marks a horizontal word
            MainActivity.setStatus(if (details[1] as String == "-") "\u2192" else "\u2193 ")
            // Each call appends to the current MainActivity.status, building one line: the
            // direction arrow, the word, then details[0], and details[2] and details[3] each shown
            // with 1 added.
            MainActivity.setStatus(MainActivity.status + CheatTables.wordLabel + "=" + (boardFragment().cachedValues[BoardFragment.currentMove][0] as String) + " ")
            MainActivity.setStatus(MainActivity.status + (details[0] as Int) + " \u2192" + ((details[2] as Int) + 1))
            MainActivity.setStatus(MainActivity.status + " \u2193" + ((details[3] as Int) + 1))
        }
        if (boardFragment().selectedMove == position) {
            // Clicking the selected move again clears the selection
            if (!BoardFragment.suppressClick) {
                boardFragment().selectedMove = 300001
                boardFragment().highlightedMove = 300001
                BoardFragment.listSelection = boardFragment().highlightedMove
                BoardFragment.tableSelection = boardFragment().highlightedMove
                // With size 15, this hides children 226 through 240.
                val size = BoardFragment.boardSize
                // The views after the board cells and the cursor mark the placed word
                for (index in size * size + 1..size + size * size) {
                    (boardFragment().boardLayout().children.elementAt(index) as TextView).visibility = View.GONE
                }
            }
            // Only rows the list currently shows have child views, so rows off the screen are not
            // recoloured here.
            if (boardFragment().moveListView().childCount > 0) {
                for (index in 0 until boardFragment().moveListView().childCount) {
                    val item = boardFragment().moveListView().getChildAt(index)
                    // List item tags are compared with listSelection directly, with no +1 offset.
                    if (item.tag == BoardFragment.listSelection) {
                        if (MainActivity.darkMode) {
                            item.setBackgroundColor(Color.DKGRAY)
                        } else {
                            item.setBackgroundColor(Color.LTGRAY)
                        }
                    } else if (MainActivity.darkMode) {
                        item.setBackgroundColor(Color.BLACK)
                    } else {
                        item.setBackgroundColor(Color.WHITE)
                    }
                }
            }
        } else if (!BoardFragment.suppressClick) {
            boardFragment().selectedMove = position
            boardFragment().highlightedMove = position
            boardFragment().highlightSelectedMove()
        }
        BoardFragment.suppressClick = false
    }
}
