/*
 * Checks the native board solver's move generation and scoring. A small dictionary is loaded, then
 * a board, a rack and a premium plan are sent in the string format BoardFragment uses. solve uses
 * the first-move entry when the board is empty and the general solver otherwise, then unpacks each
 * packed result into score, direction, column and row.
 */
package com.syrivex.good.luck.word.cheats2.ui.board

import app.board.BoardHelper
import com.syrivex.good.luck.word.cheats2.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The board solver's rules, through the native calls BoardFragment.updateGameState makes. */
@RunWith(RobolectricTestRunner::class)
class BoardSolverTest {
    /**
     * Letter values as letter|points joined by '='; the last entry is a space worth 0.
     */
    private val values = "B|3=D|2=F|4=G|2=H|4=I|1=J|8=K|5=L|1=M|3=P|3=Q|10=U|1=V|4=W|4=A|1=C|3=T|1=S|1=E|1=R|1=Z|10=O|1=N|1= |0"

    @Before
    fun dictionary() {
        // Every test starts from these two newline-separated word lists; the seven-letter words
        // are in the second.
        MainActivity.setArray_1W("CAT\nCATS\nAT\nTA\nACT\nZA\nZAS".toByteArray(), "CARTOONS\nCARTONS\nNO".toByteArray())
    }

    /** Board rows as strings ("." empty), design codes at (row, col); returns [word, score, dir, col, row] best first. */
    private fun solve(rows: List<String>, rack: String, design: Map<Pair<Int, Int>, String> = emptyMap()): List<List<Any>> {
        val size = rows.size
        // Cells are joined by '|' within a row and rows by '=': ".CAT." becomes ".|C|A|T|.".
        val board = rows.joinToString("=") { it.toList().joinToString("|") }
        // The same grid shape, with "." where no premium is placed.
        val plan = (0 until size).joinToString("=") { r -> (0 until size).joinToString("|") { c -> design[r to c] ?: "." } }
        // The 50 passed here matches the bonus checked in usingSevenTilesEarnsTheBingoBonus.
        MainActivity.setVariableBoard(board, rack, plan, 50, 7, rack.length, size, 26, "Test", values)
        // A board made only of dots and separators is empty, so the first-move search runs.
        val result = if (board.all { it == '.' || it == '|' || it == '=' }) MainActivity.firstMoveAdvance8_1W()
        else MainActivity.returnBoardSolutionAdvanceW()
        return result.split("=").filter { it.isNotEmpty() }.map { row ->
            val (word, packed) = row.split("|")
            // unpackCell's order is score, direction, column, row.
            listOf(word) + BoardHelper.unpackCell(packed.toInt()).toList()
        }
    }

    private fun empty(size: Int) = List(size) { ".".repeat(size) }

    @Test
    fun firstMoveCoversTheCentreAndTheCentrePremiumCounts() {
        val moves = solve(empty(5), "CAT", mapOf((2 to 2) to "DW"))
        for (move in moves) {
            val (word, _, dir, col, row) = move
            // Direction "-" lays the word along the row; any other value lays it down the column.
            val cells = (word as String).indices.map { if (dir == "-") row as Int to col as Int + it else row as Int + it to col as Int }
            assertTrue("$move", 2 to 2 in cells)
        }
        // ACT and CAT score 3+1+1 = 5 each, doubled to 10 by the DW on the centre square; ACT
        // comes first.
        assertEquals(listOf("ACT", 10), moves[0].take(2))
        assertEquals(listOf("CAT", 10), moves.first { it[0] == "CAT" }.take(2))
    }

    private val cat = listOf(".....", ".....", ".CAT.", ".....", ".....")

    @Test
    fun crossWordsMustBeWordsAndAddTheirScore() {
        val moves = solve(cat, "ZA")
        // ZA over A and T: ZA 11, cross words ZA 11 and AT 2
        assertEquals(listOf("ZA", 24, "-", 2, 1), moves[0])
        // Any row-1 placement over the C would make ZC or AC
        assertTrue(moves.none { it[2] == "-" && it[4] == 1 && (it[3] as Int) < 2 })
    }

    @Test
    fun premiumsCountForNewTilesOnlyAndBlanksScoreNothing() {
        // The DW under the C is already covered; the TL under the new S triples it
        assertEquals(listOf("CATS", 8, "-", 1, 2), solve(cat, "S", mapOf((2 to 1) to "DW", (2 to 4) to "TL"))[0])
        // A blank stands for the missing letter, in lower case, worth 0
        assertEquals(listOf("CATs", 5, "-", 1, 2), solve(cat, "?", mapOf((2 to 4) to "TL"))[0])
    }

    @Test
    fun usingSevenTilesEarnsTheBingoBonus() {
        val moves = solve(empty(9), "CARTONS")
        assertEquals(listOf("CARTONS", 9 + 50), moves[0].take(2))
        // CAT scores 3+1+1 = 5 with no premiums; CARTONS scores 3+1+1+1+1+1+1 = 9, plus 50 for
        // using seven tiles.
        assertEquals(5, moves.first { it[0] == "CAT" }[1])
    }
}
