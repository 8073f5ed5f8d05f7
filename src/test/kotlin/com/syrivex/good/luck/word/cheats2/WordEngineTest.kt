/*
 * Checks the word engine against the shipped dictionary assets. Each test picks a game variant,
 * pushes tables through MainActivity's native entry points, and compares the results with
 * expectations computed in Kotlin from the same word files. It covers rack search with a blank and
 * a pattern, word checks, the learn lists, restoring the chosen dictionary after a restart, and
 * choosing a text-to-speech locale.
 */
package com.syrivex.good.luck.word.cheats2

import android.speech.tts.TextToSpeech
import helpers.GameTables
import helpers.CheatTables
import helpers.ScrabbleTextUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowTextToSpeech
import java.util.Locale

/** The games table, the shipped dictionaries and the native word engine, through MainActivity's own calls. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WordEngineTest {
    /** Starts the app and applies a game's variant as the dictionary lists do. */
    private fun choose(game: String, dictionary: String): MainActivity {
        val main = Start.launch()
        // Variants are matched by their second column and games by their first; a name that is not
        // found gives index -1.
        val variants = GameTables.gameVariants(game).toTypedArray()
        MainActivity.applyGameSettings(WordDatabase.games.indexOfFirst { it[0] == game },
            variants.indexOfFirst { it[1] == dictionary }, variants)
        Start.idle(500)
        return main
    }

    /**
     * A dictionary is split across two asset files ending in 12 and 22; their lines are read and
     * concatenated.
     */
    private fun words(main: MainActivity, file: String) =
        listOf("12", "22").flatMap { main.assets.open("DATA/$file$it.db").bufferedReader().readLines() }

    /** The tables as ScrabbleFragment hands them to the engine before a search. */
    private fun setSearch() = MainActivity.setVariableSearch(
        CheatTables.letterScores.entries.joinToString("=") { "${it.key}|${it.value}" },
        CheatTables.letterDistribution.entries.joinToString("=") { "${it.key}|${it.value}" },
        CheatTables.searchMode, CheatTables.searchLimit)

    @Test
    fun searchWithABlankAndAnEndPatternFindsEveryWordTheRackMakes() {
        val main = choose("classic", "Sowpods")
        setSearch()
        // The rack letters go in in the order sortLettersByFrequency gives, as the fragment passes
        // them.
        val result = MainActivity.searchFinderNextAdvance12_1W("CR?T", "H", 2, 1, ScrabbleTextUtils.sortLettersByFrequency("CRT"))
        val rows = result.split("=").map { it.split("|") }
        // Expected words end in H and are longer than one letter, and the letters before the H
        // need at most one tile beyond C, R and T. For CRWTH the extra W is that one tile, the
        // blank.
        val expected = words(main, "Sowpods").filter { word ->
            word.endsWith("H") && word.length > 1 && word.dropLast(1).groupingBy { it }.eachCount()
                .entries.sumOf { (c, n) -> maxOf(0, n - "CRT".count { it == c }) } <= 1
        }
        assertEquals(expected.toSet(), rows.map { it[0] }.toSet())
        // Each row is word|blank letter|score: in CRWTH the blank stands for W, and the word
        // scores 9.
        assertEquals(listOf("CRWTH", "W", "9"), rows.first { it[0] == "CRWTH" })
        // Without the blank's letter the word scores every tile.
        assertEquals("CRWTH||13", MainActivity.searchFinderNextAdvance12_1W("W?TH", "CR", 0, 1, "HTW"))
    }

    @Test
    fun checkerKnowsAWordWithAnUmlautAndRejectsOthers() {
        val main = choose("classic", "Deutsch")
        // Picks the first German word with Ä, Ö or Ü, so the check covers letters outside ASCII.
        val word = words(main, "Deutsch").first { it.any { c -> c in "ÄÖÜ" } }
        assertTrue(MainActivity.checkerFinderNext_1W(word))
        assertFalse(MainActivity.checkerFinderNext_1W(word + "Q"))
        // An empty word is rejected rather than matching.
        assertFalse(MainActivity.checkerFinderNext_1W(""))
    }

    @Test
    fun learnListsFollowTheirRulesOverTheDictionary() {
        val main = choose("classic", "Sowpods")
        setSearch()
        val all = words(main, "Sowpods").toSet()
        // Lists are separated by "===" and words by "="; empty entries are dropped.
        val lists = MainActivity.returnLearnArray().split("===").map { s -> s.split("=").filter { it.isNotEmpty() } }
        val vowels = "AEIOUY"
        assertEquals(7, lists.size)
        // The lists, in order: two-letter, three-letter, all-vowel and no-vowel words (Y counts as
        // a vowel), then top scorers, then prefixes and suffixes.
        assertEquals(all.filter { it.length == 2 }.sorted(), lists[0])
        assertEquals(all.filter { it.length == 3 }.sorted(), lists[1])
        assertEquals(all.filter { w -> w.all { it in vowels } }.sorted(), lists[2])
        assertEquals(all.filter { w -> w.none { it in vowels } }.sorted(), lists[3])
        val scores = lists[4].map { ScrabbleTextUtils.scoreWord(it) }
        assertEquals(scores.sortedDescending(), scores)
        // List 4 holds the 40 best-scoring words of 2 to 5 letters; only scores are compared, so
        // words with equal scores may come in any order.
        assertEquals(all.filter { it.length in 2..5 }.map { ScrabbleTextUtils.scoreWord(it) }.sortedDescending().take(40), scores)
        assertTrue(lists[5].isNotEmpty() && lists[6].isNotEmpty())
        // Removing the prefix from more than one dictionary word must leave a dictionary word;
        // list 6 applies the same rule to suffixes.
        for (p in lists[5]) assertTrue(p, all.count { it.startsWith(p) && it.removePrefix(p) in all } > 1)
        for (s in lists[6]) assertTrue(s, all.count { it.endsWith(s) && it.removeSuffix(s) in all } > 1)
    }

    @Test
    fun aChosenDictionaryIsRestoredAndReloadedOnTheNextStart() {
        // The name is spelled with a combining tilde, as the variant name is stored.
        choose("classic", "Espan\u0303ol2")
        val game = MainActivity.getPrefs().getString(MainActivity.gameKey, "")
        assertEquals("classic", game)
        // Cleared as a new process would have them; the engine holds no words.
        CheatTables.dictionary = ""
        CheatTables.alphabet = ""
        CheatTables.tileValues = mapOf()
        // Empty arrays leave the engine with no words, so the check below passes only if the
        // restart reloads them.
        MainActivity.setArray_1W(ByteArray(0), ByteArray(0))

        val main = Start.launch()
        assertEquals("Espan\u0303ol2", CheatTables.dictionary)
        // The restored alphabet has 28 symbols, counting the digits 1 to 3, and tile "2" is worth
        // 8.
        assertEquals("ABCDEFGHIJLMNÑOPQRSTUVXYZ123".toSet(), CheatTables.alphabet.toSet())
        assertEquals(28, CheatTables.alphabetLength)
        assertEquals(8, CheatTables.tileValues["2"])
        // The word file name has no tilde; a word containing '1' proves that digit tiles reached
        // the engine.
        assertTrue(MainActivity.checkerFinderNext_1W(words(main, "Espanol2").first { it.contains('1') }))
    }

    @Test
    fun theRestartedAppSpeaksTheChosenVariantsLanguage() {
        choose("classic", "Deutsch")
        val main = Start.launch()
        // Robolectric's engine lists no languages, so the first tries fail and retry every second.
        main.tts = object : TextToSpeech(main, main) {
            override fun getAvailableLanguages() = setOf(Locale("de", "AT"), Locale.GERMANY, Locale.FRANCE)
        }
        ShadowTextToSpeech.addLanguageAvailability(Locale.GERMANY)
        // One second lets the next retry run against the replaced engine.
        Start.idle(1000)
        // The device's country (US) is not offered, so the preferred de_DE wins over de_AT.
        assertEquals(Locale.GERMANY, shadowOf(main.tts).currentLanguage)
        assertEquals(TextToSpeech.LANG_COUNTRY_VAR_AVAILABLE, main.ttsState)
    }
}
