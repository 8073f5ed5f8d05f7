/*
 * Robolectric tests of the Words tab inside MainActivity, on a fixed 411x891dp screen, so that row
 * widths and layouts come out the same on every run. words launches the app, switches to the tab,
 * keeps ScrabbleFragment.instance in f and picks a game and dictionary in the chooser. type fills
 * the rack and board fields, and keyboard stands in for the soft keyboard by halving the root's
 * height and restoring it, which runs the search. rows, total and tiles then read the result list,
 * its total label and the letter strip. Several fields are static on ScrabbleFragment, so each
 * test depends on words having set up a fresh fragment first.
 */
package com.syrivex.good.luck.word.cheats2.ui.scrabble

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.syrivex.good.luck.word.cheats2.MainActivity
import com.syrivex.good.luck.word.cheats2.R
import com.syrivex.good.luck.word.cheats2.Start
import helpers.ScrabbleTextUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The Words tab as MainActivity shows it, with the Classic game and its Twl dictionary unless told. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class ScrabbleTest {
    /**
     * Set by words(), or directly in the chooser test; any helper that uses f before that throws.
     */
    private lateinit var f: ScrabbleFragment
    /**
     * This getter fetches the preferences again each time, so reads see what the fragment has just
     * committed.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("", Context.MODE_PRIVATE)

    private fun click(list: ListView, position: Int) {
        // A row view built fresh by the adapter is passed in, so the click works without layout.
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
        Start.idle(500)
    }

    private fun tap(view: View) {
        view.performClick()
        Start.idle(300)
    }

    /** Starts the app on the Words tab and picks, in the chooser a first start opens, Classic and a dictionary. */
    private fun words(variant: Int = 1) {
        val main = Start.launch()
        main.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = R.id.navigation_scrabble
        Start.idle(500)
        f = ScrabbleFragment.instance
        click(f.dictionaryListView, 0)
        click(f.dictionaryListView, variant)
    }

    private fun type(rack: String, board: String = "") {
        // The rack field gets focus before the text is set, so the keyboard simulation that
        // follows acts with this field focused.
        ScrabbleFragment.txt1.requestFocus()
        ScrabbleFragment.txt1.setText(rack)
        ScrabbleFragment.txt2.setText(board)
    }

    /** The soft keyboard takes half the window, then closes: the close runs the search on this tab. */
    private fun keyboard(close: Boolean = true) {
        val root = MainActivity.getBinding().root
        // Half the window height is what the fragment takes as an open keyboard.
        root.layoutParams = root.layoutParams.apply { height = root.rootView.height / 2 }
        Start.idle(200)
        // Leaving close false keeps the keyboard open, which the Spanish bar test needs.
        if (close) {
            root.layoutParams = root.layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
            Start.idle(200)
        }
    }

    private fun rowView(i: Int): ViewGroup {
        val list = ScrabbleFragment.resultListView
        // Rows are indexed after the header views, so i = 0 is the first word.
        return list.adapter.getView(list.headerViewsCount + i, null, list) as ViewGroup
    }

    /** Each shown row as "WORD length score". */
    private fun rows(): List<String> {
        val list = ScrabbleFragment.resultListView
        // Every child TextView is joined, so a bingo row gives four fields: word, length, score
        // and bonus.
        return (0 until list.adapter.count - list.headerViewsCount).map { i ->
            val row = rowView(i)
            (0 until row.childCount).joinToString(" ") { (row.getChildAt(it) as TextView).text.toString() }
        }
    }

    private fun total() = ScrabbleFragment.totalLabel.text.toString()

    /**
     * Child 0 of the strip is the cross tile; the letter tiles follow.
     */
    private fun tiles() = (0 until f.flBlock.childCount).map { f.flBlock.getChildAt(it) as TextView }

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /** Saves a screenshot when -Dscrabble.png=<dir> is given. */
    private fun png(name: String) {
        val dir = System.getProperty("scrabble.png") ?: return
        val root = f.requireActivity().window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(dir, name).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun searchListsWordsWithLengthAndScoreBestFirstAndHonoursTheBoardPosition() {
        words()
        type("capers")
        keyboard()
        assertEquals("CAPERS", ScrabbleFragment.txt1.text.toString())
        // Lowercase input is shown uppercased once the search runs, and rows come best score
        // first: CAPERS scores 10, then the 9-point five-letter words.
        assertEquals(listOf("CAPERS 6 10", "RECAP 5 9", "CAPES 5 9", "CAPER 5 9", "CAP 3 7", "CARS 4 6",
            "EARS 4 4", "CA 2 4", "ES 2 2", "EA 2 2", "AE 2 2"), rows())
        assertEquals(" Total 11", total())
        assertEquals("Scor\u25b2", f.topScore.text.toString())
        png("search.png")
        // A rotation keeps the words on rows as wide as the list.
        RuntimeEnvironment.setQualifiers("+land")
        // Calling onConfigurationChanged directly hands the new landscape configuration to the
        // running activity.
        f.requireActivity().onConfigurationChanged(f.resources.configuration)
        Start.idle(300)
        assertEquals(11, rows().size)
        // A positive width means the row was given a width in pixels, not wrap or match parent.
        assertTrue(rowView(0).layoutParams.width > 0)
        type("CAPS", "ER")
        tap(f.lblEnd)
        keyboard()
        // In end mode the board text ER must end the word, and from the rack CAPS plus ER only
        // CAPER is found.
        assertEquals(listOf("CAPER 5 9"), rows())
        tap(f.lblMiddle)
        keyboard()
        // In middle mode the board text may sit inside the word, which adds CAPERS.
        assertEquals(listOf("CAPERS 6 10", "CAPER 5 9"), rows())
        // A search that finds nothing empties the list.
        type("QQ")
        keyboard()
        assertEquals(listOf<String>(), rows())
        assertEquals(" Total 0", total())
    }

    @Test
    fun headersSortByWordLengthAndScore() {
        words()
        type("CAPERS")
        keyboard()
        tap(f.topWord)
        // The first tap on the word header sorts A to Z, and the second (below) reverses it,
        // putting RECAP first.
        assertEquals("Word\u25bc", f.topWord.text.toString())
        assertEquals(listOf("AE", "CA", "CAP", "CAPER", "CAPERS", "CAPES", "CARS", "EA", "EARS", "ES", "RECAP"),
            rows().map { it.substringBefore(" ") })
        assertEquals(" Total 11", total())
        tap(f.topWord)
        assertEquals("RECAP", rows().first().substringBefore(" "))
        tap(f.topLength)
        assertEquals("Leng\u25bc", f.topLength.text.toString())
        // Length sorts ascending, from the three 2-letter words to CAPERS at 6.
        assertEquals(listOf(2, 2, 2, 2, 3, 4, 4, 5, 5, 5, 6), rows().map { it.split(" ")[1].toInt() })
        tap(f.topScore)
        // Score also sorts ascending here, the reverse of the best-first order the search opens
        // with.
        assertEquals(listOf(2, 2, 2, 4, 4, 6, 7, 9, 9, 9, 10), rows().map { it.split(" ")[2].toInt() })
    }

    @Test
    fun aTileOfTheStripFiltersTheList() {
        words()
        type("CAPERS")
        keyboard()
        assertEquals(listOf("\u2573", "C", "A", "P", "E", "R", "S"), tiles().map { it.text.toString() })
        // Index 3 is P (cross, C, A, P), and only the five words that hold a P stay.
        tap(tiles()[3])
        assertEquals(listOf("CAPERS", "RECAP", "CAPES", "CAPER", "CAP"), rows().map { it.substringBefore(" ") })
        assertEquals(" Total 5", total())
        // The cross tile clears the filter, bringing back all 11 rows.
        tap(tiles()[0])
        assertEquals(" Total 11", total())
    }

    @Test
    fun blanksFillAnyLetterShownRedAndTheStripOffersTheWholeAlphabet() {
        words()
        type("CAP?")
        keyboard()
        // The blank scores nothing: NAP is A (1) plus P (3) = 4, against 7 for CAP. In APP the
        // second P comes from the blank.
        assertEquals(listOf("CAP 3 7", "NAP 3 4", "CA 2 4", "APP 3 4"), rows().take(4))
        val nap = (rowView(1).getChildAt(0) as TextView).text as Spanned
        // Only the N, which the blank stands for, is red; the A that follows is black.
        assertEquals(Color.RED, nap.getSpans(0, 1, ForegroundColorSpan::class.java).last().foregroundColor)
        assertEquals(Color.BLACK, nap.getSpans(1, 2, ForegroundColorSpan::class.java).last().foregroundColor)
        // The cross, the three rack letters, then the other 23 letters as red tiles.
        assertEquals(27, tiles().size)
        // Index 4 is the first letter not in the rack, drawn red because only a blank can supply
        // it.
        assertEquals("B", tiles()[4].text.toString())
        assertEquals(Color.RED, tiles()[4].currentTextColor)
        // Two blank letters, the second found only before the first: both are marked
        val ba = ScrabbleTextUtils.buildHighlightedText("BA", "\u2573", "", "AB")
        assertEquals(listOf(Color.RED, Color.RED), (0..1).map { ba.getSpans(it, it + 1, ForegroundColorSpan::class.java).last().foregroundColor })
        // Board text being typed is drawn as letters, not pattern syntax
        ScrabbleFragment.txt2.setText("CA(")
        // The bracket does not break the search; CAP still leads.
        assertEquals("CAP 3 7", rows().first())
    }

    @Test
    fun wordsAsLongAsTheBingoLengthShowTheBonusToo() {
        words()
        type("CHAPTER")
        keyboard()
        // CHAPTER uses all seven tiles, so after its score of 14 (C3 H4 A1 P3 T1 E1 R1) a fourth
        // field shows 64, which is 50 more.
        assertEquals("CHAPTER 7 64 14", rows().first())
        assertEquals("RECAP 5 9", rows()[1])
    }

    @Test
    fun theCrossesClearTheFieldsAndTheirSavedText() {
        words()
        type("CAPERS", "ER")
        // Typing alone saves the board text under search2Key, with no search run.
        assertEquals("ER", prefs.getString(MainActivity.search2Key, null))
        tap(f.txt1Cross)
        assertEquals("", ScrabbleFragment.txt1.text.toString())
        // The cross stores an empty string rather than removing the key, so the read returns ""
        // and not the null default.
        assertEquals("", prefs.getString(MainActivity.search1Key, null))
        tap(f.txt2Cross)
        assertEquals("", ScrabbleFragment.txt2.text.toString())
    }

    @Test
    fun spanishTwoShowsTheDigraphBarWhileTheKeyboardIsOpen() {
        words(5)
        // Row 5 of the dictionary list is the Spanish dictionary whose name the header shows.
        assertEquals("Espan\u0303ol2", f.lblHeaderDictionary.text.toString())
        type("CAS")
        // The keyboard is left open because the bar is shown only while it is.
        keyboard(close = false)
        assertEquals(View.VISIBLE, f.viewSpanish.visibility)
        tap(f.lblES1)
        tap(f.lblES3)
        // The two bar labels append 1 and 3 to the rack text, in tap order.
        assertEquals("CAS13", ScrabbleFragment.txt1.text.toString())
    }

    @Test
    fun theExampleFillsBothFieldsAndSearches() {
        words()
        tap(f.lblExample)
        // The positive button takes the example, which fills both fields and runs the search
        // without the keyboard step.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Start.idle(300)
        assertEquals("APL??", ScrabbleFragment.txt1.text.toString())
        assertEquals("P?E", ScrabbleFragment.txt2.text.toString())
        assertEquals(listOf("PIED 4 4", "PIER 4 4", "PIES 4 4"), rows())
    }

    @Test
    fun theChooserGoesFromGamesToDictionariesAndBack() {
        val main = Start.launch()
        main.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = R.id.navigation_scrabble
        Start.idle(500)
        f = ScrabbleFragment.instance
        // A first start opens the chooser on its game list.
        assertEquals("Game", f.dictionaryTitle.text.toString())
        // No game yet: the cross only asks for one.
        tap(f.dictionaryCross)
        assertTrue(dialog().isShowing)
        dialog().dismiss()
        click(f.dictionaryListView, 1)
        // Row 1 picks this game and swaps the list to its dictionaries, with a back label to
        // return to the games.
        assertEquals("Words With Friends Fast", f.dictionaryTitle.text.toString())
        assertEquals(View.VISIBLE, f.dictBackLabel.visibility)
        tap(f.dictBackLabel)
        assertEquals("Game", f.dictionaryTitle.text.toString())
        click(f.dictionaryListView, 1)
        click(f.dictionaryListView, 0)
        assertFalse(f.isDictionaryShown)
        // After a dictionary is picked the chooser is removed from the layout, not just hidden.
        assertEquals(-1, f.cl_scrabble_all.indexOfChild(f.dictionaryView))
        assertEquals("Words With Friends Fast", f.lblHeaderGame.text.toString())
        assertEquals("Enable1", f.lblHeaderDictionary.text.toString())
        tap(f.lblHeaderGame)
        // Tapping the game header attaches the chooser again; with a game now set, its cross
        // closes it instead of asking.
        assertTrue(f.cl_scrabble_all.indexOfChild(f.dictionaryView) >= 0)
        tap(f.dictionaryCross)
        assertEquals(-1, f.cl_scrabble_all.indexOfChild(f.dictionaryView))
    }

    @Test
    fun aResultOffersCopyAndAWiktionaryPanelThatOpensAgainAfterClosing() {
        words()
        type("CAPERS")
        keyboard()
        val list = ScrabbleFragment.resultListView
        // With the header at position 0, the first result is clicked at position 1.
        list.performItemClick(rowView(0), 1, 1)
        Start.idle(300)
        // Option 1 of the row dialog copies the word to the clipboard.
        dialog().listView.performItemClick(null, 1, 1)
        Start.idle(300)
        val clipboard = f.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("CAPERS", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // Run twice, to check that the panel opens again after its cross has removed it.
        repeat(2) {
            list.performItemClick(rowView(1), 2, 2)
            Start.idle(300)
            dialog().listView.performItemClick(null, 3, 3)
            Start.idle(300)
            assertEquals("RECAP", f.wiktionaryTitle.text.toString())
            assertTrue(f.cl_scrabble_all.indexOfChild(f.wiktionaryView) >= 0)
            tap(f.wiktionaryCross)
            assertEquals(-1, f.cl_scrabble_all.indexOfChild(f.wiktionaryView))
        }
    }

    @Test
    fun thePurchaseViewListsTheLifetimeAndTheSubscriptionProduct() {
        words()
        // Run twice, so the lists are checked again after the cross has closed the view once.
        repeat(2) {
            tap(f.lblPurchase)
            // Row 1 of each list is built through the adapter, so the check does not depend on
            // layout.
            val buy = f.purchaseListView1.adapter.getView(1, null, f.purchaseListView1) as ViewGroup
            assertEquals("Buy", (buy.getChildAt(2) as TextView).text.toString())
            val subscribe = f.purchaseListView2.adapter.getView(1, null, f.purchaseListView2) as ViewGroup
            assertEquals("Subscribe", (subscribe.getChildAt(3) as TextView).text.toString())
            tap(f.purchaseCross)
            assertFalse(f.purchaseShown)
        }
    }

    @Test
    fun freeUsersGetACountdownAndEverySixthSearchFromTheEighteenthForcesThePurchaseView() {
        words()
        // An attempt count of 16 sets up the run the test name describes, and a review date of
        // Long.MAX_VALUE keeps the review prompt from appearing.
        prefs.edit().putInt(MainActivity.successAttemptKey, 16).putLong(MainActivity.reviewRequestDateKey, Long.MAX_VALUE).commit()
        type("CAPERS")
        keyboard()
        assertEquals(View.VISIBLE, f.lblPurchaseTimer.visibility)
        assertEquals("\u23f3 2 q Purchase", f.lblPurchaseTimer.text.toString())
        assertFalse(f.purchaseShown)
        // After this wait the countdown label is gone, and the next search opens the purchase
        // view.
        Start.idle(4000)
        assertEquals(View.GONE, f.lblPurchaseTimer.visibility)
        keyboard()
        assertTrue(f.purchaseShown)
        // A forced purchase view has no cross; it shows a timed title and closes by itself after
        // the wait below, leaving the layout.
        assertEquals(View.GONE, f.purchaseCross.visibility)
        assertTrue(f.purchaseTitle.text.startsWith("\u23f3 "))
        Start.idle(8000)
        assertFalse(f.purchaseShown)
        assertEquals(-1, f.cl_scrabble_all.indexOfChild(f.purchaseView))
    }

    @Test
    fun theReviewPromptComesAfterTenSearchesAndNotNowPutsItOff() {
        words()
        // Ten stored successes make this search bring up the review prompt.
        prefs.edit().putInt(MainActivity.successAttemptKey, 10).commit()
        type("CAPERS")
        keyboard()
        val review = dialog()
        assertTrue(review.isShowing)
        review.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        Start.idle(300)
        // Not now moves the Fibonacci index from 0 to 1 and stores a review date later than now,
        // putting the prompt off.
        assertEquals(1, prefs.getInt(MainActivity.reviewRequestFibonacciIndexKey, 0))
        assertTrue(prefs.getLong(MainActivity.reviewRequestDateKey, 0) > System.currentTimeMillis())
    }
}
