/*
 * Plain JUnit checks, needing no Android, of the two helpers the Words tab's result list uses:
 * SortComparator, picked by a numeric code, and ScrabbleTextUtils.filterByPattern. The rows are
 * the same shape the screen holds: the word, a second string, and the score.
 */
package com.syrivex.good.luck.word.cheats2.ui.scrabble

import helpers.ScrabbleTextUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import sorting.SortComparator

/** The rules the Words tab's result list rests on: the column orders and the tile filter. */
class ScrabbleRulesTest {
    /**
     * Rows are given out of order (QUA, AB, ZEBRA, CAB) so that each sort has to move them.
     */
    private val rows = arrayListOf<Array<Any?>>(
        arrayOf("QUA", "", 12), arrayOf("AB", "", 4), arrayOf("ZEBRA", "A", 16), arrayOf("CAB", "", 7)
    )

    private fun words(list: List<Array<Any?>>) = list.map { it[0] }

    @Test
    fun sortComparatorOrdersByWordLengthOrScoreAscending() {
        // Code 11 sorts by word, A to Z.
        assertEquals(listOf("AB", "CAB", "QUA", "ZEBRA"), words(rows.sortedWith(SortComparator(11))))
        // Code 15 sorts by length: AB (2), then QUA and CAB (3), then ZEBRA (5).
        assertEquals(listOf("AB", "QUA", "CAB", "ZEBRA"), words(rows.sortedWith(SortComparator(15))))
        // The score header shows the highest score first: ascending, then reversed.
        assertEquals(listOf("ZEBRA", "QUA", "CAB", "AB"), words(rows.sortedWith(SortComparator(17)).reversed()))
    }

    @Test
    fun tileFilterKeepsEveryRowForTheCrossAndOtherwiseRowsHoldingTheLetter() {
        // The cross keeps all four rows unfiltered.
        assertEquals(4, ScrabbleTextUtils.filterByPattern("\u2573", rows).size)
        // B keeps the rows whose word holds a B, in their original order; QUA is dropped.
        assertEquals(listOf("AB", "ZEBRA", "CAB"), words(ScrabbleTextUtils.filterByPattern("B", rows)))
    }
}
