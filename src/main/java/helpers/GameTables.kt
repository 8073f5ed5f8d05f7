/*
 * Builds the tile sets and premium-square boards the games use from compact comma-separated
 * tables. gameVariants chooses by game key which dictionary rows a game offers and passes each one
 * through variant. variant pairs the counts and values by position with the letters
 * DictionaryAlphabets gives for that dictionary. boardDesign picks a size and one eighth of the
 * premium squares, which design mirrors into the full grid. Nothing is cached, so every call
 * builds new lists, maps and arrays that a caller may change freely.
 */
package helpers

import app.callbacks.DictionaryAlphabets

/**
 * The games' tables: the variants of a game (gameVariants) and its board design (boardDesign).
 */
object GameTables {
    private const val EN_COUNTS = "9,2,2,4,12,2,3,2,9,1,1,4,2,6,8,2,1,6,4,6,4,2,2,1,2,1"
    private const val EN_VALUES = "1,3,3,2,1,4,2,4,1,8,5,1,3,1,1,3,10,1,1,1,1,4,4,8,4,10"
    private const val ES_COUNTS = "12,2,4,5,12,1,2,2,6,1,4,2,5,1,9,2,1,5,6,4,5,1,1,1,1"
    private const val ES_VALUES = "1,3,3,2,1,4,2,4,1,8,1,3,1,8,1,3,5,1,1,1,1,4,8,4,10"
    private const val NO_COUNTS = "7,3,1,5,9,4,4,3,5,2,4,5,3,6,4,2,6,6,6,3,3,1,1,1,2,2"
    private const val NO_VALUES = "1,4,10,1,1,2,2,3,1,4,2,1,2,1,2,4,1,1,1,4,4,8,6,6,5,4"

    // Language, dictionary (as spelled in DictionaryAlphabets), tile counts and tile values in
    // the letter order of DictionaryAlphabets.
    private val standard = listOf(
        arrayOf("en", "Sowpods", EN_COUNTS, EN_VALUES),
        arrayOf("en", "Twl", EN_COUNTS, EN_VALUES),
        arrayOf("en", "Enable1", EN_COUNTS, EN_VALUES),
        arrayOf("fr", "ODS8", "9,2,2,3,15,2,2,2,8,1,1,5,3,6,6,2,1,6,6,6,6,2,1,1,1,1",
            "1,3,3,2,1,4,2,4,1,8,10,1,2,1,1,3,8,1,1,1,1,4,10,10,10,10"),
        arrayOf("es", "Espan\u0303ol1", ES_COUNTS, ES_VALUES),
        arrayOf("es", "Espan\u0303ol2", "$ES_COUNTS,1,1,1", "$ES_VALUES,5,8,8"),
        arrayOf("no", "NSF", NO_COUNTS, NO_VALUES),
        arrayOf("no", "Bokma\u030al", NO_COUNTS, NO_VALUES),
        arrayOf("da", "Dansk", "7,4,2,5,9,3,3,2,4,2,4,5,3,6,5,2,6,5,5,3,3,1,2,1,2,2,2",
            "1,3,8,2,1,3,3,4,3,4,3,2,4,1,2,4,1,2,2,3,3,8,4,8,4,4,4"),
        arrayOf("de", "Deutsch", "5,2,2,4,15,2,3,4,6,1,2,3,4,9,3,1,1,6,7,6,6,1,1,1,1,1,1,1,1",
            "1,3,4,1,1,4,2,2,1,6,4,2,3,1,2,4,10,1,1,1,1,6,3,8,10,3,6,8,6"),
        arrayOf("it", "Italiano", "14,3,6,3,11,3,2,2,12,5,5,5,15,3,1,6,6,6,5,3,1,2",
            "1,5,2,5,1,5,8,8,1,3,3,3,1,5,10,2,2,2,3,5,10,8"),
        arrayOf("nl", "Opentaal", "6,2,2,5,18,2,3,2,4,2,3,3,3,10,6,2,1,5,5,5,3,2,2,1,1,2",
            "1,3,5,2,1,4,3,4,1,4,3,3,3,1,1,3,10,2,2,2,4,4,5,8,8,4"),
        arrayOf("pl", "Polski", "9,2,3,3,7,1,2,2,8,2,3,3,3,5,6,3,4,4,3,2,4,4,5,2,1,1,1,1,1,1,1,1",
            "1,3,2,2,1,5,3,3,1,3,2,2,2,1,1,2,1,1,2,3,1,2,1,3,5,5,5,5,5,6,7,9"),
        arrayOf("pt", "Portugue\u0302s", "14,3,4,5,11,2,2,2,10,2,5,6,4,10,4,1,6,8,5,7,2,1,1,2",
            "1,3,2,2,1,4,4,4,1,5,2,1,3,1,2,6,1,1,1,1,4,8,8,3"),
        arrayOf("fi", "Suomi", "10,1,1,1,8,1,1,2,10,2,5,5,3,9,5,2,2,7,9,4,2,2,5,1",
            "1,8,10,7,1,8,8,4,1,4,2,2,3,1,2,4,4,1,1,3,4,4,2,7"),
        arrayOf("sv", "Svenska", "8,2,1,5,7,2,3,2,5,1,3,5,3,6,5,2,8,8,8,3,2,1,1,1,2,2,2",
            "1,4,8,1,1,3,2,2,1,7,2,1,2,1,2,4,1,1,1,4,3,8,7,8,4,3,4")
    )

    // Row: language, dictionary, font, letter counts, tile values (" " is the blank).
    private fun variant(row: Array<String>): Array<Any> {
        // Each char of the alphabet string is one letter, and a dictionary name missing from
        // DictionaryAlphabets makes the cast to String throw.
        val letters = (DictionaryAlphabets.alphabets[row[1]] as String).map { it.toString() }
        // Counts and values are matched to letters by position, the first number to the first
        // char. A list shorter than the alphabet throws IndexOutOfBoundsException in the associate
        // below, and extra numbers are ignored. The second "es" row appends three counts and three
        // values, which are used only if its alphabet is three letters longer than the first's.
        val counts = row[2].split(",").map { it.toInt() }
        val values = row[3].split(",").map { it.toInt() }
        // The blank is added under " " with value 0 after the letters, so it replaces any " " the
        // alphabet holds; the counts map gets no blank entry.
        return arrayOf(row[0], row[1], "Tiles", letters.indices.associate { letters[it] to counts[it] },
            letters.indices.associate { letters[it] to values[it] } + (" " to 0))
    }

    /**
     * Keeps the order of the names given and matches each one exactly against standard; an unknown
     * name makes first throw NoSuchElementException.
     */
    private fun variants(vararg dictionaries: String): List<Array<Any>> =
        dictionaries.map { name -> variant(standard.first { it[1] == name }) }

    /**
     * A key that matches no branch, a misspelt one included, gets every standard row. "wwffast"
     * and "wwfmessenger" get a single row of their own, whose counts and values differ from the
     * standard English ones.
     */
    @JvmStatic
    fun gameVariants(gameKey: String): List<Array<Any>> = when (gameKey) {
        "wwffast", "wwfmessenger" -> listOf(variant(arrayOf("en", "Enable1",
            "9,2,2,5,13,2,3,4,8,1,1,4,2,5,8,2,1,6,5,7,4,2,2,1,2,1",
            "1,4,4,2,1,4,3,3,1,10,5,2,4,2,1,4,10,1,1,1,2,5,4,8,3,10")))
        "wordfeud_random" -> variants("Sowpods", "Twl", "ODS8", "Espan\u0303ol1", "NSF", "Bokma\u030al",
            "Dansk", "Deutsch", "Opentaal", "Suomi", "Svenska")
        "scrabble_go_duels" -> variants("Twl", "Sowpods")
        "worddomination", "worddomination_random" -> variants("Twl")
        "wordwars_9" -> variants("Sowpods")
        else -> standard.map { variant(it) }
    }

    // Premium squares given for one eighth of the board and mirrored; "." is a plain square.
    private fun design(size: Int, squares: String): Array<Array<String>> {
        val grid = Array(size) { Array(size) { "." } }
        for (square in squares.split(" ")) {
            val (code, at) = square.split(":")
            val (r, c) = at.split(",").map { it.toInt() }
            // Each entry is written at (r,c) and at its transpose (c,r), and each of those at its
            // four reflections, so up to eight squares. On size 15, "TL:1,5" fills (1,5), (1,9),
            // (13,5), (13,9) and their transposes. "TW:0,7" lies on the middle column, so its
            // reflections coincide and only four squares change. Later entries overwrite earlier
            // ones where they meet, and a coordinate of size or more throws.
            for ((y, x) in listOf(r to c, c to r)) {
                for (row in listOf(y, size - 1 - y)) for (col in listOf(x, size - 1 - x)) grid[row][col] = code
            }
        }
        return grid
    }

    /**
     * As in gameVariants, an unknown key falls to the else branch and gets the 15 by 15 board.
     */
    @JvmStatic
    fun boardDesign(gameKey: String): Array<Array<String>> = when (gameKey) {
        "wwffast", "wwfmessenger", "scrabble_go_duels" ->
            design(11, "TL:0,0 TW:0,2 DL:1,1 DW:1,5 TL:2,2 DL:2,4 DW:3,3 DL:4,4")
        "worddomination", "worddomination_random", "wordwars_9" ->
            design(9, "TW:0,0 DL:0,4 TL:1,1 DW:2,2 DL:3,3")
        else -> design(15, "TW:0,0 TW:0,7 DW:1,1 DW:2,2 DW:3,3 DW:4,4 DW:7,7 TL:1,5 TL:5,5 DL:0,3 DL:2,6 DL:3,7 DL:6,6")
    }
}
