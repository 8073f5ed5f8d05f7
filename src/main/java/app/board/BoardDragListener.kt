/*
 * Moves the board's cursor view to the cell under a drag point and makes that cell the input
 * target. The drag position is converted to dp, checked to lie inside the board, and snapped to
 * its cell. It is then written to the fragment's selectedColumn and selectedRow through
 * BoardFragment.toCoordinate. Focus then moves to the letter field; if the search field had focus,
 * the keyboard is hidden and onInputSwitched is called first.
 */
package app.board

import android.graphics.Color
import android.view.DragEvent
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import com.syrivex.good.luck.word.cheats2.MainActivity
import com.syrivex.good.luck.word.cheats2.ui.board.BoardFragment

class BoardDragListener(val fragment: BoardFragment) : View.OnDragListener {

    override fun onDrag(view: View, event: DragEvent): Boolean {
        if (fragment.boardLayout().childCount > 0) {
            val size = BoardFragment.boardSize
            // This runs only when the cursor view exists at index size * size, a non-empty value
            // is stored under MainActivity.dictionaryKey, and the point lies within cellSize *
            // boardSize dp on both axes.
            if (fragment.boardLayout().childCount > size * size && preferences().getString(MainActivity.dictionaryKey, "") != ""
                && fragment.pxToDp(event.x.toInt()) >= 0 && fragment.pxToDp(event.y.toInt()) >= 0
                && fragment.pxToDp(event.x.toInt()) < fragment.cellSize * BoardFragment.boardSize
                && fragment.pxToDp(event.y.toInt()) < fragment.cellSize * BoardFragment.boardSize
                && Math.floor((fragment.pxToDp(event.x.toInt()) / fragment.cellSize).toDouble()) < BoardFragment.boardSize
                && Math.floor((fragment.pxToDp(event.y.toInt()) / fragment.cellSize).toDouble()) < BoardFragment.boardSize
            ) {
                // The view right after the board cells is the cursor
                val cursorView = fragment.boardLayout().children.elementAt(BoardFragment.boardSize * BoardFragment.boardSize) as TextView
                // The cursor is a square one dp narrower than a cell.
                val params = FrameLayout.LayoutParams(fragment.dpToPx(fragment.cellSize - 1), fragment.dpToPx(fragment.cellSize - 1))
                // Cell start plus the 2 dp board edge
                val x = fragment.pxToDp(event.x.toInt())
                // Integer division floors to the cell start. With cellSize 20 and x 47, cellLeft
                // is 40 and the margin is 40 + 2 = 42 dp.
                val cellLeft = x / fragment.cellSize * fragment.cellSize
                params.leftMargin = fragment.dpToPx(cellLeft + 2)
                val y = fragment.pxToDp(event.y.toInt())
                val cellTop = y / fragment.cellSize * fragment.cellSize
                params.topMargin = fragment.dpToPx(cellTop + 2)
                cursorView.layoutParams = params
                // This is stored before the text size below reads the width of fragment.cursor.
                fragment.cursor = cursorView
                cursorView.visibility = View.VISIBLE
                cursorView.gravity = Gravity.CENTER
                cursorView.text = fragment.cursorText
                cursorView.setTextColor(Color.WHITE)
                // The text size is 35% of the cursor width in pixels.
                cursorView.setTextSize((fragment.cursor.layoutParams.width * 0.35).toFloat())
                fragment.selectedColumn = BoardFragment.toCoordinate(Math.floor((fragment.pxToDp(event.x.toInt()) / fragment.cellSize).toDouble()).toInt())
                fragment.selectedRow = BoardFragment.toCoordinate(Math.floor((fragment.pxToDp(event.y.toInt()) / fragment.cellSize).toDouble()).toInt())
                if (searchField().isFocused) {
                    fragment.hideKeyboard(searchField())
                    BoardFragment.focusInput(letterField())
                    fragment.onInputSwitched()
                } else {
                    BoardFragment.focusInput(letterField())
                }
            }
        }
        // Returning true for every event keeps this view receiving the rest of the drag after
        // ACTION_DRAG_STARTED.
        return true
    }
}
