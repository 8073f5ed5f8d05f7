/*
 * Places the board's cursor view on the cell under a touch and makes that cell the input target.
 * The touch point is converted to dp, checked to lie inside the board, and snapped to the cell's
 * top-left corner. It is then passed through BoardFragment.toCoordinate into selectedColumn and
 * selectedRow. The letter field then takes focus; when the search field had it, the keyboard is
 * hidden and onInputSwitched runs as well.
 */
package app.board

import android.graphics.Color
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import com.syrivex.good.luck.word.cheats2.MainActivity
import com.syrivex.good.luck.word.cheats2.ui.board.BoardFragment

class BoardTouchListener(val fragment: BoardFragment) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (fragment.boardLayout().childCount > 0) {
            val size = BoardFragment.boardSize
            // The cursor is moved only if a child exists at index size * size, a non-empty value
            // is stored under MainActivity.dictionaryKey, and both dp coordinates fall below
            // cellSize * boardSize.
            if (fragment.boardLayout().childCount > size * size && preferences().getString(MainActivity.dictionaryKey, "") != ""
                && fragment.pxToDp(event.x.toInt()) >= 0 && fragment.pxToDp(event.y.toInt()) >= 0
                && fragment.pxToDp(event.x.toInt()) < fragment.cellSize * BoardFragment.boardSize
                && fragment.pxToDp(event.y.toInt()) < fragment.cellSize * BoardFragment.boardSize
                && Math.floor((fragment.pxToDp(event.x.toInt()) / fragment.cellSize).toDouble()) < BoardFragment.boardSize
                && Math.floor((fragment.pxToDp(event.y.toInt()) / fragment.cellSize).toDouble()) < BoardFragment.boardSize
            ) {
                // The view right after the board cells is the cursor
                val cursorView = fragment.boardLayout().children.elementAt(BoardFragment.boardSize * BoardFragment.boardSize) as TextView
                // The cursor square is one dp narrower than a cell.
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
                // A z of 300 draws the cursor above any sibling with a lower z.
                cursorView.z = 300.0f
                fragment.selectedColumn = BoardFragment.toCoordinate(Math.floor((fragment.pxToDp(event.x.toInt()) / fragment.cellSize).toDouble()).toInt())
                fragment.selectedRow = BoardFragment.toCoordinate(Math.floor((fragment.pxToDp(event.y.toInt()) / fragment.cellSize).toDouble()).toInt())
                cursorView.visibility = View.VISIBLE
                cursorView.text = fragment.cursorText
                cursorView.setTextSize(fragment.cellSize.toFloat())
                cursorView.setTextColor(Color.WHITE)
                cursorView.gravity = Gravity.CENTER
                // This later call sets the final text size: 35% of the width of fragment.cursor in
                // pixels.
                cursorView.setTextSize((fragment.cursor.layoutParams.width * 0.35).toFloat())
                if (searchField().isFocused) {
                    fragment.hideKeyboard(searchField())
                    BoardFragment.focusInput(letterField())
                    fragment.onInputSwitched()
                } else {
                    BoardFragment.focusInput(letterField())
                }
            }
        }
        // Returning true consumes the event, so the later move and up events of the same gesture
        // also reach this listener.
        return true
    }
}
