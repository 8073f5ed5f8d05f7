/*
 * Robolectric tests that drive the Learn tab and the WordList screen it opens, with native
 * graphics so that views can be drawn into optional screenshots. learnTab switches the bottom
 * navigation to Learn and finds the LearnFragment among the nav host's child fragments. wordList
 * writes the font and dictionary into the default shared preferences and puts the given rows into
 * the shared CheatTables.twoLetterWords before it builds the activity, so the screen starts with
 * them. click and shown then act on the list and read back its rows, and png saves what the window
 * shows.
 */
package com.syrivex.good.luck.word.cheats2.ui.learn

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.syrivex.good.luck.word.cheats2.MainActivity
import com.syrivex.good.luck.word.cheats2.R
import com.syrivex.good.luck.word.cheats2.Start
import com.syrivex.good.luck.word.cheats2.WordList
import helpers.CheatTables
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LearnTest {
    /**
     * Clicks a row using a view freshly built by the adapter, so the row need not be laid out on
     * screen. Start.idle(500) then runs before the caller checks what the click changed.
     */
    private fun click(list: ListView, position: Int) {
        // The position doubles as the row id, the same way the screens' own lists are clicked
        // elsewhere in these tests.
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
        Start.idle(500)
    }

    /** The rows a WordList shows, below its "Total" header. */
    private fun shown(wl: WordList): List<String> {
        // adapter.count includes the header rows, so reading starts at headerViewsCount. With one
        // header and five rows, indices 1 to 5 are read.
        val adapter = wl.wordListView.adapter
        // Each item is an array whose element 0 is the word, which is the same row shape the tests
        // pass to wordList.
        return (wl.wordListView.headerViewsCount until adapter.count).map { (adapter.getItem(it) as Array<*>)[0] as String }
    }

    /** Saves a screenshot when -Dlearn.png=<dir> is given. */
    private fun png(activity: Activity, name: String) {
        // Without the property nothing is drawn or written, so normal runs skip the bitmap work.
        val dir = System.getProperty("learn.png") ?: return
        val root = activity.window.decorView
        // The bitmap matches the decor view's measured size, so the activity must already be
        // visible and laid out.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(dir, name).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Opens WordList on the two-letter list holding these rows, as the Learn tab opens it. */
    private fun wordList(vararg rows: Array<Any?>, dictionary: String = "Twl"): WordList {
        // commit() rather than apply() writes synchronously, so the font and dictionary are stored
        // before the activity below is created.
        RuntimeEnvironment.getApplication().getSharedPreferences("", Context.MODE_PRIVATE).edit()
            .putString(MainActivity.gameFontNameKey, "Tiles").putString(MainActivity.gameDictionaryKey, dictionary).commit()
        // This replaces a shared static table, so every later test that opens position 0 sees
        // these rows until the table is set again.
        CheatTables.twoLetterWords = rows.toList()
        // Position 0 is the two-letter list, which is the same extra the Learn tab sends (checked
        // in the first test).
        val intent = Intent(RuntimeEnvironment.getApplication(), WordList::class.java).putExtra("position", 0)
        // setup().visible() takes the activity through create, start and resume and attaches its
        // window, so views get measured and clicks act as on screen.
        val wl = Robolectric.buildActivity(WordList::class.java, intent).setup().visible().get()
        Start.idle(500)
        return wl
    }

    private fun learnTab(main: MainActivity): LearnFragment {
        // Setting selectedItemId navigates the same way a tap on the Learn item would.
        main.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = R.id.navigation_learn
        Start.idle(1000)
        // The tab's fragment lives in the nav host's child fragment manager, not the activity's,
        // so the host is looked up first.
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        return host.childFragmentManager.fragments.first { it is LearnFragment } as LearnFragment
    }

    @Test
    fun learnTabListsTheChosenDictionaryAndARowOpensItInWordList() {
        val main = Start.launch()
        val learn = learnTab(main)
        // First open: the chooser is up; the plain game, then its Twl dictionary
        click(learn.dictionaryListView, 0)
        // Row 0 picks the game and row 1 then picks its dictionary from the list that replaces it.
        click(learn.dictionaryListView, 1)
        val assets = main.assets
        // Both asset files are read line by line and joined, so the expected counts cover the
        // whole dictionary.
        val words = listOf("DATA/Twl12.db", "DATA/Twl22.db").flatMap { name -> assets.open(name).bufferedReader().readLines() }
        val twoLetter = words.filter { it.length == 2 }
        // The counts were first drawn before any dictionary was loaded; the change broadcast redraws them
        val counts = (0 until learn.listView.adapter.count).map { (learn.listView.adapter.getItem(it) as Array<*>)[1] }
        // Each count row is an array whose element 1 is its count, so rows 0 and 1 must equal the
        // numbers of 2- and 3-letter words.
        assertEquals(twoLetter.size, counts[0])
        assertEquals(words.count { it.length == 3 }, counts[1])
        assertEquals(CheatTables.tileValues.size, counts[7])
        png(main, "learn.png")

        click(learn.listView, 0)
        // Robolectric records the started intent but does not launch the activity, so the test
        // builds WordList from that intent itself.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(0, intent.getIntExtra("position", -1))
        val wl = Robolectric.buildActivity(WordList::class.java, intent).setup().visible().get()
        Start.idle(500)
        assertEquals(twoLetter.sorted(), shown(wl).sorted())
        // ZA's score of 11 shows that the rows were stored with their scores, not just the words.
        assertEquals(11, CheatTables.twoLetterWords.first { it[0] == "ZA" }[1])
        png(wl, "wordlist.png")
    }

    @Test
    fun filterKeepsWordsThatStartHoldOrEndWithTheTextWithQuestionMarkForAnyLetter() {
        val wl = wordList(arrayOf("CAT", 5), arrayOf("COTS", 6), arrayOf("SCAT", 6), arrayOf("ACT", 5), arrayOf("AT", 2))
        // The default mode keeps words that hold the text anywhere, so CA matches CAT and SCAT but
        // not ACT or COTS.
        wl.searchField.setText("CA")
        assertEquals(listOf("CAT", "SCAT"), shown(wl))
        wl.startLabel.performClick()
        // In start mode ? stands for one letter, so C?T matches CAT and COTS but not SCAT.
        wl.searchField.setText("C?T")
        assertEquals(listOf("CAT", "COTS"), shown(wl))
        wl.endLabel.performClick()
        wl.searchField.setText("AT")
        // End mode keeps CAT, SCAT and AT, and the header counts those three rows.
        assertEquals(listOf("CAT", "SCAT", "AT"), shown(wl))
        assertEquals(" " + wl.getString(R.string.total) + " 3", wl.listHeader.text.toString())
        // Other characters are plain letters, not pattern syntax
        wl.searchField.setText("C(")
        // The empty result, with no exception thrown, shows that the bracket is matched as plain
        // text.
        assertEquals(listOf<String>(), shown(wl))
    }

    @Test
    fun sortOrdersByWordBothWaysThenByLengthAndScoreAscending() {
        val wl = wordList(arrayOf("BEE", 5), arrayOf("AX", 9), arrayOf("CAT", 5), arrayOf("ZA", 11))
        // The screen opens with its first word sort run (Z to A)
        assertEquals(listOf("ZA", "CAT", "BEE", "AX"), shown(wl))
        // The header shows the first four characters of the word label followed by the direction
        // mark.
        assertEquals(wl.getString(R.string.word).take(4) + "▼", wl.topWordLabel.text.toString())
        wl.topWordLabel.performClick()
        assertEquals(listOf("AX", "BEE", "CAT", "ZA"), shown(wl))
        wl.topLengthLabel.performClick()
        // Length sorting is ascending: AX and ZA (2) come before BEE and CAT (3), in the A-to-Z
        // order left by the previous sort.
        assertEquals(listOf("AX", "ZA", "BEE", "CAT"), shown(wl))
        wl.topScoreLabel.performClick()
        // Scores ascend: BEE and CAT at 5, then AX at 9, then ZA at 11.
        assertEquals(listOf("BEE", "CAT", "AX", "ZA"), shown(wl))
    }

    @Test
    fun rowOptionsOpenAndCloseTheWiktionaryPanel() {
        // The app is launched first so that the row options dialog has a running app behind it.
        Start.launch()
        val wl = wordList(arrayOf("CAT", 5), arrayOf("AT", 2))
        // The list opens sorted Z to A, so with one header, position 2 is AT, the second row.
        click(wl.wordListView, 2)
        val options = ShadowDialog.getLatestDialog() as AlertDialog
        // Option index 3 in the row dialog opens the Wiktionary panel for the clicked word.
        options.listView.performItemClick(null, 3, 3)
        Start.idle(500)
        assertEquals("AT", wl.wiktionaryTitle.text.toString())
        // The panel is shown by attaching it to the screen's root layout, and the cross detaches
        // it, which leaves its parent null.
        assertEquals(wl.allWordlist, wl.wiktionaryView.parent)
        wl.wiktionaryCross.performClick()
        assertNull(wl.wiktionaryView.parent)
    }

    @Test
    fun purchaseViewShowsTheUnpaidRowsClosesAndOpensAgain() {
        val main = Start.launch()
        val learn = learnTab(main)
        val purchase = learn.view!!.findViewById<View>(R.id.lblPurchase)!!
        purchase.performClick()
        Start.idle(500)
        // A second click while the panel is still up must not break the close and reopen that
        // follow.
        purchase.performClick()
        learn.purchaseCross!!.performClick()
        Start.idle(500)
        assertNull(learn.purchaseView.parent)
        purchase.performClick()
        Start.idle(500)
        // The Buy label is the third child of the second laid-out row of the first purchase list.
        val buy = (learn.purchaseListView1!!.getChildAt(1) as android.view.ViewGroup).getChildAt(2) as android.widget.TextView
        assertEquals(main.getString(R.string.buy), buy.text.toString())
        png(main, "purchase.png")
    }

    @Test
    fun spanishBarShowsWithTheKeyboardForEspanol2AndTypesItsLetter() {
        // Picking this dictionary is what turns on the Spanish letter bar; 1A is a row the bar's
        // letter can match.
        val wl = wordList(arrayOf("1A", 5), arrayOf("AT", 2), dictionary = "Espan\u0303ol2")
        val root = wl.allWordlist
        // Halving the root's height is how these tests stand in for the soft keyboard taking half
        // the window.
        root.layoutParams = root.layoutParams.apply { height = root.rootView.height / 2 }
        Start.idle(100)
        val bar = wl.findViewById<View>(R.id.viewSpanish)!!
        assertEquals(View.VISIBLE, bar.visibility)
        wl.findViewById<View>(R.id.lblES1)!!.performClick()
        // lblES1 types 1 into the search field, and the default contains-filter then keeps only
        // 1A.
        assertEquals(listOf("1A"), shown(wl))
        root.layoutParams = root.layoutParams.apply { height = android.view.ViewGroup.LayoutParams.MATCH_PARENT }
        Start.idle(100)
        // With the full height restored, the bar is hidden again.
        assertEquals(View.GONE, bar.visibility)
    }
}
