/*
 * Drives the board tab of a launched app at a fixed screen size. It taps cells, types letters,
 * solves, places moves and uses the save slots, then checks both the views and the slot files the
 * board writes. The @Before picks the classic game and its Twl dictionary in the first-open
 * chooser, so every slot file name starts with "classic_Twl_". Button clicks idle afterwards, so
 * work done when an interstitial closes has finished before the assertions.
 */
package com.syrivex.good.luck.word.cheats2.ui.board

import android.content.DialogInterface
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.board.BoardHelper
import com.syrivex.good.luck.word.cheats2.MainActivity
import com.syrivex.good.luck.word.cheats2.R
import com.syrivex.good.luck.word.cheats2.Start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The board tab's jobs from the app's start: the first-open chooser, typing, solving, placing and the slots. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class BoardTest {
    private lateinit var board: BoardFragment

    @Before
    fun start() {
        Start.launch()
        // The fragment created by launch; the tests read and drive its fields directly.
        board = BoardFragment.instance
        // First open: the chooser is up; pick the classic game, then its Twl dictionary
        board.dictionaryListView.performItemClick(null, 0, 0)
        board.dictionaryListView.performItemClick(null, 1, 1)
        Start.idle(1000)
    }

    private fun tap(row: Int, col: Int) {
        // Converts the cell's centre from dp to pixels: for cell (7, 7) that is 7.5 cell sizes
        // from the grid's origin on each axis.
        val x = board.dpToPx(col * board.cellSize + board.cellSize / 2).toFloat()
        val y = board.dpToPx(row * board.cellSize + board.cellSize / 2).toFloat()
        // Only ACTION_DOWN is sent, which is enough for the grid to select the cell in these
        // tests.
        board.boardGrid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
    }

    /**
     * Appends letters one at a time, so text listeners fire for each one and the letters fill the
     * board from the tapped cell.
     */
    private fun type(letters: String) = letters.forEach { BoardHelper.txt2.text.append(it) }

    /**
     * Slot files are named game_dictionary_slot_part.txt; trailing NUL characters are stripped
     * before comparing.
     */
    private fun slotFile(part: String) = MainActivity.readFileText("classic_Twl_" + board.boardSlot + "_" + part + ".txt").trimEnd('\u0000')

    // An interstitial may show first; the board acts when it closes
    private fun button(id: Int) {
        board.requireView().findViewById<android.view.View>(id)!!.performClick()
        Start.idle(500)
    }

    private fun confirm(which: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        Start.idle(100)
    }

    @Test
    fun typedBoardAndRackGiveTheBestMoveAndPlacingItSavesTheSlot() {
        tap(7, 7)
        type("cap")
        BoardHelper.txt1.setText("ers")
        button(R.id.lblSolve)
        // The rack shows in upper case after solving.
        assertEquals("ERS", BoardHelper.txt1.text.toString())
        // CAPERS: C3 A1 P3 E1 R1 (double letter) S1
        assertEquals("CAPERS", board.cachedValues[0][0])
        // CAPERS scores 11, across, starting at column 7, row 7.
        assertEquals(listOf(11, "-", 7, 7), BoardHelper.unpackCell(board.cachedValues[0][1] as Int).toList())
        board.tblCollection.performItemClick(null, 0, 0)
        assertEquals("ERS", board.emptyText)
        button(R.id.lblPlace)
        // Columns 7 to 12 of row 7 hold the six letters.
        assertEquals("C A P E R S", board.boardValues[7].copyOfRange(7, 13).joinToString(" "))
        assertEquals("", BoardHelper.txt1.text.toString())
        assertTrue(slotFile("boardValue").split("=")[7].contains("C|A|P|E|R|S"))
        // Only the separator remains, because the move used all three rack tiles.
        assertEquals("=", slotFile("rackTiles"))
    }

    @Test
    fun slotsKeepTheirBoardAndTitle() {
        tap(0, 0)
        type("a")
        // Segment 2 switches to an empty slot, whose top-left cell is still ".".
        board.segmentView.getChildAt(2).performClick()
        assertEquals(2, board.boardSlot)
        assertEquals(".", board.boardValues[0][0])
        board.lblBoardPlayName.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<EditText>(R.id.editText)!!.setText("Friday")
        confirm(DialogInterface.BUTTON_NEUTRAL)
        // The title is saved followed by '='.
        assertEquals("Friday=", slotFile("gameName"))
        board.segmentView.getChildAt(0).performClick()
        assertEquals("A", board.boardValues[0][0])
        // The preference under "classic_Twl" reads 1 while slot 0 holds a tile, and 0 once it is
        // cleared.
        assertEquals(1, BoardHelper.sharedPref.getInt("classic_Twl", 0))
        // Delete asks first, then clears slot 0
        button(R.id.lblDelete)
        confirm(DialogInterface.BUTTON_POSITIVE)
        assertTrue(board.boardValues.all { row -> row.all { it == "." } })
        assertTrue(slotFile("boardValue").split("=", "|").all { it == "." })
        assertEquals(0, BoardHelper.sharedPref.getInt("classic_Twl", 0))
    }

    @Test
    fun blockingAWordDropsItFromTheMoves() {
        tap(7, 7)
        type("cap")
        BoardHelper.txt1.setText("ERS")
        button(R.id.lblSolve)
        board.tblCollection.performItemClick(null, 0, 0)
        button(R.id.lblOptions)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        assertTrue(board.cachedValues.none { it[0] == "CAPERS" })
        button(R.id.lblSolve)
        // CAPER and CAPES score 10 each
        assertEquals("CAPER", board.cachedValues[0][0])
    }

    @Test
    fun keyboardSwitchesToEditingAndClosingItSavesAndSolves() {
        tap(7, 7)
        type("cap")
        BoardHelper.txt1.setText("ERS")
        val root = MainActivity.getBinding().root
        // Halving the root's height is how MainActivity detects an open keyboard.
        root.layoutParams = root.layoutParams.apply { height = root.rootView.height / 2 }
        Start.idle(100)
        assertEquals(View.GONE, board.boardLayout.visibility)
        assertEquals(View.VISIBLE, board.viewCommon.visibility)
        root.layoutParams = root.layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
        Start.idle(500)
        assertEquals(View.VISIBLE, board.boardLayout.visibility)
        // Restoring the full height saves the board and solves again with the typed rack.
        assertEquals("CAPERS", board.cachedValues[0][0])
        assertTrue(slotFile("boardValue").split("=")[7].contains("C|A|P"))
    }

    @Test
    fun freeUsersSeeTheCountdownAndThePurchaseViewOpensAndCloses() {
        BoardHelper.txt1.setText("ERS")
        button(R.id.lblSolve)
        assertEquals(View.VISIBLE, board.timerText.visibility)
        // The countdown disappears after three seconds.
        Start.idle(3000)
        assertEquals(View.GONE, board.timerText.visibility)
        button(R.id.lblPurchase)
        // The purchase view is added to board.all and removed again by the cross.
        assertEquals(board.all, board.purchaseView!!.parent)
        assertEquals(1, board.purchaseListView1.adapter.count)
        board.purchaseCross.performClick()
        assertEquals(null, board.purchaseView!!.parent)
    }

    @Test
    fun choosingAnotherGameRebuildsTheBoardAtItsSize() {
        board.lblGame.performClick()
        // The game at position 5, then its first variant.
        board.dictionaryListView.performItemClick(null, 5, 5)
        board.dictionaryListView.performItemClick(null, 0, 0)
        Start.idle(1000)
        assertEquals(9, BoardFragment.boardSize)
        // The grid's children: 9×9 cells plus 10 more views, 91 in all.
        assertEquals(9 * 9 + 1 + 9, board.boardGrid.childCount)
        assertEquals(9, board.boardValues.size)
        // The top-left premium of the new layout is TW.
        assertEquals("TW", board.altCells[0][0])
    }
}
