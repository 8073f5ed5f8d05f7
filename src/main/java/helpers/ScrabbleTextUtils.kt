/*
 * Text and layout helpers for a word-finding screen, held in one stateless object whose functions
 * read fixed tables from CheatTables and, for sizing and colors, the screen width and dark-mode
 * flag kept on MainActivity. Two functions turn a word into a SpannableString with one
 * ForegroundColorSpan per character. One colors by letter case. The other first builds a mask
 * string of marker letters alongside the word, then maps each marker to a color. The rest compute
 * tile sizes and offsets from the screen width, pick a text-to-speech locale, score and regroup
 * letters by tile value, and build regex patterns for filtering candidate rows.
 */
package helpers

import android.content.res.Resources
import android.graphics.Color
import android.speech.tts.TextToSpeech
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.syrivex.good.luck.word.cheats2.MainActivity
import sorting.SortComparator
import java.util.Locale
import kotlin.math.floor
import kotlin.random.Random

object ScrabbleTextUtils {

    // Uppercases the text; letters that were lowercase are red, the rest white or black by theme
    fun colorizeGuesses(wordlist: String, isDarkMode: Boolean): SpannableString {
        val spannableString = SpannableString(wordlist.uppercase())
        for (i in wordlist.indices) {
            val char = wordlist[i].toString().uppercase()
            // A character differs from its uppercase form only when it was lowercase. So "aB"
            // gives a red A and a black B in light mode, and digits and symbols keep the theme
            // color.
            val charColor = if (char != wordlist[i].toString()) {
                Color.RED
            } else {
                if (isDarkMode) {
                    Color.WHITE
                } else {
                    Color.BLACK
                }
            }
            spannableString.setSpan(
                ForegroundColorSpan(charColor),
                i,
                i + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }

    /**
     * Sizes letter tiles to fit the screen width and returns the tile size, the block width and an
     * offset tied to the "╳" marker. The constants 28, 58 and 60 bound the tile size and the strip
     * it is centered in.
     */
    fun computeLayout(chars: String): Map<String, Int> {
        // text_size depends on number of letters and avail width
        val SCRABBLE = CheatTables.tileValues
        val screenWidth = MainActivity.screenWidth
        // Despite the name, this is the screen width divided by the display density, i.e. the
        // width in dp; e.g. 1080 px at density 2.625 gives 411.
        val density = screenWidth / Resources.getSystem().displayMetrics.density
        val availableWidthSp = density.toInt()

        // get 1st approx
        var widthHeightSp = floor(
            availableWidthSp / (chars.length + 1.0)
        ).toInt()
        // Number of cells per row when the letters plus one extra cell are split over two rows;
        // e.g. 7 letters give 4.
        val rows = (chars.length + 1) / 2
        // level 1
        if (widthHeightSp > 28) {
            // Large first estimate: grow the size from 29 until one row of chars.length cells of
            // size+2 would overflow, keeping that first overflowing size, or 58 if none does. E.g.
            // 5 letters in 411 dp never overflow (5*60=300), so the size is 58.
            for (j in 29..58) {
                if (chars.length * (j + 2) > availableWidthSp) {
                    widthHeightSp = j
                    break
                }
                if (j == 58) {
                    widthHeightSp = j
                }
            }
        } else {
            // Small estimate: grow from the estimate up to 28 until rows cells of size+2 would
            // overflow, else keep 28. E.g. 20 letters in 411 dp start at floor(411/21)=19, and 10
            // cells of 30 never exceed 411, so the size is 28.
            for (j in widthHeightSp..28) {
                if ((j + 2) * rows > availableWidthSp) {
                    widthHeightSp = j
                    break
                }
                if (j == 28) {
                    widthHeightSp = j
                }
            }
        }
        var top: Int
        var left: Int
        var width: Int
        var height: Int
        // level 2
        if (widthHeightSp < 29) {
            // Two-row layout: the width is the most whole cells that fit times the cell size, and
            // the height is two cells. Continuing the 20-letter example, cells of 30 give width
            // 390, height 60, top 0 and left 10.
            val cellSize = widthHeightSp + 2
            width = floor(availableWidthSp / cellSize.toDouble()).toInt() * cellSize
            height = cellSize * 2
            top = (60 - height) / 2
            left = (availableWidthSp - width) / 2
        } else if (widthHeightSp <= 58) {
            // One-row layout: the 2 added during the search is taken back out of the text size,
            // and the block holds chars.length + 1 cells. For 5 letters in 411 dp, 58 becomes 56,
            // giving height 58, width 348, top 1 and left 31.
            widthHeightSp -= 2
            height = widthHeightSp + 2
            width = (chars.length + 1) * height
            top = (60 - height) / 2
            left = (availableWidthSp - width) / 2
        } else {
            width = (chars.length + 1) * 60
            height = 60
            left = (availableWidthSp - width) / 2
            top = 0
            widthHeightSp = 58
        }

        // Only width and widthHeight from this map reach the result; the width variable below is
        // reused as a running sum.
        val dims = mapOf<String, Int>(
            "widthHeight" to widthHeightSp,
            "left" to left,
            "top" to top,
            "width" to width,
            "height" to height,
            "length" to chars.length
        )

        // Is -1 when the ╳ marker is absent, so the loop is skipped and x and y both stay 0.
        val xplus = chars.indexOf("╳")
        width = 0
        top = 0
        if (xplus >= 0) {
            // Each pass adds xplus*k and resets to x 0, y 30 while the block width is still
            // larger. E.g. ╳ at index 2 with a block width of 348 adds 0, 2 and 4, is reset each
            // time, and returns x 0 and y 30.
            for (k in 0..xplus) {
                width += xplus * k
                if (dims.getValue("width") > width) {
                    width = 0
                    top = 30
                }
            }
        }
        return mapOf<String, Int>(
            "x" to width,
            "y" to top,
            "width" to dims.getValue("width"),
            "widthHeight" to dims.getValue("widthHeight"),
            "index" to xplus
        )
    }


    /**
     * Picks a text-to-speech locale string such as "en_US" for the given text key. The allowed
     * locales come from CheatTables.speechLanguages and are narrowed to those the engine reports.
     * The choice then goes by device country, then by a fixed list, then at random, and an empty
     * string is returned when nothing is left.
     */
    @JvmStatic
    fun findSpeechLocale(text: String, context: MainActivity, textToSpeech: TextToSpeech): String {
        var speechLocaleDeviceCountry = context.resources.configuration.locales[0].country
        // The !! in the filter below requires this entry to exist whenever the engine reports any
        // language.
        val availableLanguages = CheatTables.speechLanguages[text] as Array<String>?
        val speechLocales = textToSpeech.availableLanguages.map {
            "${it.language}_${it.country}"
        }
        // Locales are compared as language_country strings, so one without a country appears as
        // e.g. "en_", as do the country-less constants in the list below.
        val relevantSpeechLocales = speechLocales.filter { it in availableLanguages!! }

        // A device locale with an empty country matches every entry through endsWith, so the first
        // relevant locale is returned. Otherwise, e.g., country "GB" selects the first relevant
        // locale ending in GB.
        if (relevantSpeechLocales.any { it.endsWith(speechLocaleDeviceCountry) }){
            return relevantSpeechLocales.find { it.endsWith(speechLocaleDeviceCountry) }
                ?: ""
        } else {
            // Best option if country not available
            val orderedLanguages = arrayOf(
                Locale.CANADA.language + "_" + Locale.CANADA.country,
                Locale.CANADA_FRENCH.language + "_" + Locale.CANADA_FRENCH.country,
                Locale.CHINA.language + "_" + Locale.CHINA.country,
                Locale.CHINESE.language + "_" + Locale.CHINESE.country,
                Locale.ENGLISH.language + "_" + Locale.ENGLISH.country,
                Locale.FRANCE.language + "_" + Locale.FRANCE.country,
                Locale.FRENCH.language + "_" + Locale.FRENCH.country,
                Locale.GERMAN.language + "_" + Locale.GERMAN.country,
                Locale.GERMANY.language + "_" + Locale.GERMANY.country,
                Locale.ITALIAN.language + "_" + Locale.ITALIAN.country,
                Locale.ITALY.language + "_" + Locale.ITALY.country,
                Locale.JAPAN.language + "_" + Locale.JAPAN.country,
                Locale.JAPANESE.language + "_" + Locale.JAPANESE.country,
                Locale.KOREA.language + "_" + Locale.KOREA.country,
                Locale.KOREAN.language + "_" + Locale.KOREAN.country,
                Locale.SIMPLIFIED_CHINESE.language + "_" + Locale.SIMPLIFIED_CHINESE.country,
                Locale.TAIWAN.language + "_" + Locale.TAIWAN.country,
                Locale.TRADITIONAL_CHINESE.language + "_" + Locale.TRADITIONAL_CHINESE.country,
                Locale.US.language + "_" + Locale.US.country,
                Locale.UK.language + "_" + Locale.UK.country,
            )
            // The outer loop follows the engine's order, so the first relevant locale found
            // anywhere in orderedLanguages wins, not the earliest entry of that list.
            for (language in relevantSpeechLocales) {
                for (langCountry in orderedLanguages) {
                    if (language == langCountry) {
                        return langCountry
                    }
                }
            }
            // Neither step matched: a random relevant locale is returned, so repeated calls may
            // differ, and an empty list yields "".
            return if (relevantSpeechLocales.isNotEmpty()) relevantSpeechLocales[Random.nextInt(relevantSpeechLocales.size)] else ""
        }
    }

    /**
     * Sums the tile value of each character, looked up as a one-character string. Characters with
     * no entry add nothing, so an empty word, or one with no listed characters, scores 0.
     */
    @JvmStatic
    fun scoreWord(word: String): Int {
        val scores = CheatTables.tileValues
        var wordScore = 0
        for (char in word) {
            if (scores[char.toString()] != null) {
                wordScore += scores[char.toString()]!!
            }
        }
        return wordScore
    }

    fun getLookupTable() = CheatTables.lookupTable

    /**
     * Halves each RGB channel and discards alpha, since Color.rgb returns an opaque color. E.g.
     * 0xFF80C0FF gives red 64, green 96 and blue 127, with the half of 255 truncated.
     */
    fun darkenColor(colorInt: Int): Int {
        val red =
            (colorInt.shr(16).and(0xFF) * 0.5).toInt()
        val green =
            (colorInt.shr(8).and(0xFF) * 0.5).toInt()
        val blue =
            (colorInt.shr(0).and(0xFF) * 0.5).toInt()
        return Color.rgb(red, green, blue)
    }

    /**
     * Removes every character of the argument from the alphabet and negates what is left as a
     * character class. The pattern therefore matches only the removed characters or ones outside
     * the alphabet; e.g. an alphabet ABC with "B" gives [^AC].
     */
    fun excludeCharsPattern(regexString: String): String {
        var alphabet = CheatTables.alphabet
        for (char in regexString) {
            alphabet = alphabet.replace(char.toString(), "")
        }
        return "[^$alphabet]"
    }

    /**
     * Returns a copy with the character at index swapped for the first character of c, keeping the
     * length. The index must lie inside s and c must be non-empty, otherwise the array access
     * throws.
     */
    fun replaceCharAt(index: Int, s: String, c: String): String {
        val charArray = s.toCharArray()
        charArray[index] = c[0]
        return String(charArray)
    }

    /**
     * Colors each letter of a word through a mask string of the same length in which G, B and R
     * mark green, blue and red letters. Later passes overwrite earlier ones, so red wins over blue
     * and blue over green. E.g. "CAT" with char "A", textAdd "C?T" and no invalid letters gives
     * mask "BGB": a blue C, a dark green A and a blue T.
     */
    @JvmStatic
    fun buildHighlightedText(
        wordToDisplay: String,
        char: String,
        textAdd: String,
        invalidChars: String
    ): SpannableString {
        // Constants to substitute for individual characters for highlighting so letters can be highlighted indiv.
        val GREEN_CHAR = "G"
        val BLUE_CHAR = "B"
        val RED_CHAR = "R"
        var highlighted = ""
        // The mask gets one blank per letter only for words of 1 to 15 letters; the final loop
        // walks the mask, so only masked positions receive spans.
        if (wordToDisplay.length in 1..15) highlighted = " ".repeat(wordToDisplay.length)
        // A char of ╳ means there is no letter to mark green; otherwise every occurrence of char
        // is marked.
        if (char != "╳") {
            for (i in wordToDisplay.indices) {
                if (char == wordToDisplay[i].toString()) {
                    highlighted = replaceCharAt(i, highlighted, GREEN_CHAR)
                }
            }
        }
        if (textAdd.length >= 1) {
            // '?' in textAdd is a single-character wildcard. Every other character of textAdd
            // stands for itself.
            val regex = Regex(textAdd.split("?").joinToString(".") { Regex.escape(it) })
            // Each literal piece is escaped and each "?" becomes ".", so match offsets line up
            // with textAdd and index - match.range.first finds the pattern character. findAll
            // returns non-overlapping matches, and "?" positions stay unmarked.
            for (match in regex.findAll(wordToDisplay)) {
                for (index in match.range) {
                    if (textAdd[index - match.range.first] != '?') {
                        highlighted = replaceCharAt(index, highlighted, BLUE_CHAR)
                    }
                }
            }

        }

        // One, two or three invalid letters are marked red; any other length marks nothing.
        if (invalidChars.length == 1) {
            highlighted = replaceCharAt(wordToDisplay.indexOf(invalidChars), highlighted, RED_CHAR)
        } else {
            if (invalidChars.length == 2) {
                val firstIndex = wordToDisplay.indexOf(invalidChars[0])
                // Searches after the first hit so that a doubled letter marks two different
                // positions; a different letter found only before it is taken from the start.
                val secondIndex = wordToDisplay.indexOf(invalidChars[1], firstIndex + 1)
                    .takeIf { it >= 0 } ?: wordToDisplay.indexOf(invalidChars[1])
                highlighted = replaceCharAt(firstIndex, highlighted, RED_CHAR)
                highlighted = replaceCharAt(secondIndex, highlighted, RED_CHAR)
            } else {
                // highlight each letter of string
                if (invalidChars.length == 3) {
                    val invalidCharList = invalidChars.toList()
                    if (invalidCharList[0] == invalidCharList[1]
                    ) {
                        if (invalidCharList[1] == invalidCharList[2]
                        ) {
                            // All three letters are the same: marks the first three occurrences in
                            // the word and stops.
                            var i = 0
                            for (currentIndex in wordToDisplay.indices) {
                                if (wordToDisplay[currentIndex] == invalidCharList[0]) {
                                    highlighted = replaceCharAt(currentIndex, highlighted, RED_CHAR)
                                    i++
                                    if (i == 3) { break }
                                }
                            }
                        } else {
                            var firstIndex = wordToDisplay.indexOf(invalidCharList[0])
                            var secondIndex =
                                wordToDisplay.indexOf(invalidCharList[0], firstIndex + 1)
                            highlighted = replaceCharAt(firstIndex, highlighted, RED_CHAR)
                            highlighted = replaceCharAt(secondIndex, highlighted, RED_CHAR)
                            val thirdIndex = wordToDisplay.indexOf(invalidCharList[2])
                            highlighted = replaceCharAt(thirdIndex, highlighted, RED_CHAR)
                        }
                    } else if (invalidCharList[1] == invalidCharList[2]
                    ) {
                        val firstIndex = wordToDisplay.indexOf(invalidCharList[0])
                        highlighted = replaceCharAt(firstIndex, highlighted, RED_CHAR)
                        val secondIndex = wordToDisplay.indexOf(invalidCharList[1])
                        val thirdSecondIndex =
                            wordToDisplay.indexOf(invalidCharList[1], secondIndex + 1)
                        highlighted = replaceCharAt(secondIndex, highlighted, RED_CHAR)
                        highlighted = replaceCharAt(thirdSecondIndex, highlighted, RED_CHAR)
                    } else {
                        val firstIndex = wordToDisplay.indexOf(invalidCharList[0])
                        highlighted = replaceCharAt(firstIndex, highlighted, RED_CHAR)
                        val secondIndex = wordToDisplay.indexOf(invalidCharList[1])
                        highlighted = replaceCharAt(secondIndex, highlighted, RED_CHAR)
                        val thirdIndex = wordToDisplay.indexOf(invalidCharList[2])
                        highlighted = replaceCharAt(thirdIndex, highlighted, RED_CHAR)
                    }
                }
            }
        }


        // COLOR THE SPANNABLE SPANS

        val spannableString = SpannableString.valueOf(wordToDisplay)
        // Markers map to red, dark green #006400 and blue, while blanks take white or black from
        // MainActivity.darkMode, so every masked position gets exactly one span.
        for (i in highlighted.indices) {
            val color: Int
            val char = highlighted[i].toString()
            color = if (char == RED_CHAR) {
                Color.RED
            } else if (char == GREEN_CHAR) {
                Color.parseColor("#006400")
            } else {
                if (char == BLUE_CHAR) {
                    Color.BLUE
                } else {
                    if (MainActivity.darkMode) {
                        Color.WHITE
                    } else {
                        Color.BLACK
                    }
                }
            }
            spannableString.setSpan(
                ForegroundColorSpan(color),
                i,
                i + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }

    /**
     * Keeps the rows whose first element, which must be a String, contains a match of pattern. The
     * pattern is used as a raw regex and wrapped in .* because matches needs the whole word to
     * match, and ╳ keeps every row. Rows are added by reference in input order; e.g. "A.E" keeps
     * GRAPE through APE.
     */
    fun filterByPattern(
        pattern: String,
        checklist: List<Array<Any?>>
    ): ArrayList<Array<Any?>> {
        val patternToUse = if (pattern == "╳") ".*" else ".*$pattern.*"
        val gotchaChecklist = arrayListOf<Array<Any?>>()
        val regex = Regex(patternToUse)
        for (word in checklist.indices) {
            if (regex.matches(checklist[word][0] as String)) {
                gotchaChecklist.add(checklist[word])
            }
        }
        return gotchaChecklist
    }

    // The alphabet of the letter counts' keys, ordered as a search key.
    fun normalizeLetters(letters: String) = sortLettersByFrequency(letters)

    /**
     * Groups equal characters together. Each distinct character is paired with its count and its
     * tile value, or 2001 when it has none, and the triples are sorted by SortComparator on the
     * value column. Each character is then written out count times, so the result holds the same
     * characters as the input; "ABA" yields its two As and one B in the comparator's order.
     */
    fun sortLettersByFrequency(search: String): String {
        val letterarray = ArrayList<String>(search.length)
        for (i in search.indices) {
            letterarray.add(search[i].toString())
        }

        val letterfcount = mutableMapOf<String, Int>()
        for (i in letterarray.indices) {
            // Counts by removal, as the length lost when every copy is removed; e.g. in "BANANA",
            // removing A leaves "BNN", so A counts 3. Repeated letters overwrite their key with
            // the same count.
            letterfcount[letterarray[i]] = search.length - search.replace(letterarray[i], "")
                .length
        }

        // Sort the dictionary to get the ordered list
        val groupCountOrder = arrayListOf<Array<Any>>()
        // mutableMapOf keeps first-appearance order and sortedWith is stable, so letters the
        // comparator ranks equal stay in the order they first appear.
        val letterKeys = ArrayList<String>(letterfcount.keys.size)
        for (letter in letterfcount.keys) {
            letterKeys.add(letter)
        }
        for (i in letterKeys.indices) {
            val letter = letterKeys[i]
            if (CheatTables.tileValues[letter] == null) {
                // use 2001 as the score if the letter has no scrabble score
                groupCountOrder.add(arrayOf(letter, letterfcount.getValue(letter), 2001))
            } else {
                groupCountOrder.add(
                    arrayOf(
                        letter,
                        letterfcount.getValue(letter),
                        CheatTables.tileValues[letter]!!
                    )
                )
            }
        }
        val sortedGroupCountOrder =
            ArrayList<Array<Any>>(groupCountOrder.sortedWith(SortComparator(2)))
        var letterputin = ""
        // Build the result by repeating each letter by its count, in sorted order

        for (i in sortedGroupCountOrder.indices) {
            // Every key has a count of at least 1, so each letter is appended exactly count times.
            if (sortedGroupCountOrder[i][1] as Int - 1 >= 0) {
                letterputin += (sortedGroupCountOrder[i][0] as String).repeat(
                    sortedGroupCountOrder[i][1] as Int - 1 + 1
                )
            } else {
                letterputin += ""
            }
        }
        return letterputin
    }
}
