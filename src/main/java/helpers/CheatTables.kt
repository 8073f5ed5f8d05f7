/*
 * Holds the current game and dictionary settings as static mutable fields that callers read and
 * assign directly through @JvmField, with no getters or checks in between. Every field starts at a
 * default, such as empty strings, maps and lists, bingo 50 and bingoLength 7, so code that reads
 * before the settings are applied gets those defaults rather than null. The aliases at the end are
 * plain getters over the fields, so they always show the latest assignment.
 */
package helpers

import app.callbacks.DictionaryAlphabets
import app.callbacks.FontGlyphMap

/**
 * Tables of the chosen game and dictionary, filled by MainActivity.applyGameSettings and the
 * startup restore, and the learn lists filled by LearnFragment. The other names some callers use
 * read the same fields.
 */
object CheatTables {
    @JvmField var bingo: Int = 50
    @JvmField var bingoLength: Int = 7
    @JvmField var gameName: String = ""
    @JvmField var gamePackages: Array<String> = arrayOf()
    @JvmField var tileValues: Map<String, Int> = mapOf()
    @JvmField var letterCounts: Map<String, Int> = mapOf()
    @JvmField var langCode: String = ""
    @JvmField var fontName: String = ""
    @JvmField var dictionary: String = ""
    @JvmField var boardMap: String = ""
    @JvmField var language: String = ""
    @JvmField var alphabet: String = ""
    /**
     * Not derived from alphabet, so a writer that changes alphabet must set this too or the two
     * disagree.
     */
    @JvmField var alphabetLength: Int = 0

    // The native search takes the longest word (searchMode) and the number of rows (searchLimit).
    @JvmField var searchMode: Int = 15
    @JvmField var searchLimit: Int = 2000
    @JvmField var wordLabel: String = "word"
    @JvmField var dictionaryVersion: Any = 1

    /**
     * Rows are untyped arrays, and until a list is assigned each learn list is empty, so readers
     * see no rows rather than null.
     */
    @JvmField var twoLetterWords: List<Array<Any?>> = arrayListOf()
    @JvmField var threeLetterWords: List<Array<Any?>> = arrayListOf()
    @JvmField var allVowelWords: List<Array<Any?>> = arrayListOf()
    @JvmField var allConsonantWords: List<Array<Any?>> = arrayListOf()
    @JvmField var highWords: List<Array<Any?>> = arrayListOf()
    @JvmField var prefixWords: List<Array<Any?>> = arrayListOf()
    @JvmField var suffixWords: List<Array<Any?>> = arrayListOf()
    @JvmField var distributionRows: List<Array<Any?>> = arrayListOf()

    /**
     * Read once when CheatTables is initialised, so a later reassignment of FontGlyphMap.glyphs or
     * DictionaryAlphabets.alphabets would not reach these vals.
     */
    @JvmField val lookupTable: Map<*, *> = FontGlyphMap.glyphs
    @JvmField val tables: Map<*, *> = DictionaryAlphabets.alphabets

    // Lowercase language code of a variant to the "ll_CC" speech locales that speak it.
    @JvmField val speechLanguages: Map<String, Array<String>> = mapOf(
        "en" to arrayOf("en_US", "en_GB", "en_AU", "en_CA", "en_IN"),
        "fr" to arrayOf("fr_FR", "fr_CA", "fr_BE", "fr_CH"),
        "es" to arrayOf("es_ES", "es_MX", "es_US"),
        "no" to arrayOf("nb_NO", "no_NO", "nn_NO"),
        "da" to arrayOf("da_DK"),
        "de" to arrayOf("de_DE", "de_AT", "de_CH"),
        "it" to arrayOf("it_IT"),
        "nl" to arrayOf("nl_NL", "nl_BE"),
        "pl" to arrayOf("pl_PL"),
        "pt" to arrayOf("pt_PT", "pt_BR"),
        "fi" to arrayOf("fi_FI"),
        "sv" to arrayOf("sv_SE")
    )

    /**
     * These are computed getters, not stored copies: Java sees getLetterScores() and the like, and
     * once tileValues is assigned a new map, letterScores returns that new map.
     */
    val letterScores get() = tileValues
    val letterDistribution get() = letterCounts
    val alphabetSize get() = alphabetLength
    val boardId get() = dictionary
    val highScoringWords get() = highWords
    val prefixes get() = prefixWords
    val suffixes get() = suffixWords
    val distribution get() = distributionRows
}
