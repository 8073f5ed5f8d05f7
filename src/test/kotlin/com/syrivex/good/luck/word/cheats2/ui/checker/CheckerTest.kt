/*
 * Drives the Check tab of a launched app. It covers choosing the game and dictionary in the
 * chooser, typing words to see the verdict and score, keeping history when the keyboard closes,
 * the row options, the Spanish digit bar and the purchase view. The keyboard is simulated by
 * changing the root view's height, which is how MainActivity notices it. Each step idles the main
 * looper, so posted work runs before the assertions. png writes screenshots only when a directory
 * property is given.
 */
package com.syrivex.good.luck.word.cheats2.ui.checker

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.syrivex.good.luck.word.cheats2.MainActivity
import com.syrivex.good.luck.word.cheats2.R
import com.syrivex.good.luck.word.cheats2.Start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CheckerTest {
    private fun click(list: ListView, position: Int) {
        // Passes a real row view, so click handlers that inspect the clicked view get one.
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
        Start.idle(500)
    }

    /** The app started as its launcher does, on the Check tab, with the plain game's dictionary chosen there. */
    private fun checkTab(variant: Int = 1): CheckerFragment {
        val main = Start.launch()
        main.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = R.id.navigation_check
        Start.idle(1000)
        val checker = CheckerFragment.instance
        // First open: the chooser is up; the plain game (0), then its dictionary (1 = Twl, 5 = Espanol2)
        click(checker.dictionaryListView, 0)
        click(checker.dictionaryListView, variant)
        return checker
    }

    private fun type(word: String) {
        // setText fires the field's watchers; the idle lets the updates they post land.
        CheckerFragment.inputField.setText(word)
        Start.idle(100)
    }

    /** The soft keyboard opens (true) or closes, as MainActivity sees it: the window's root changes height. */
    private fun keyboard(up: Boolean) {
        val root = MainActivity.getBinding().root
        // Half the root view's height counts as the keyboard being open; MATCH_PARENT closes it.
        root.layoutParams = root.layoutParams.apply { height = if (up) root.rootView.height / 2 else ViewGroup.LayoutParams.MATCH_PARENT }
        Start.idle(200)
    }

    private fun history(checker: CheckerFragment) =
        (0 until checker.listView.adapter.count).map { (checker.listView.adapter.getItem(it) as Array<*>).toList() }

    /** Saves a screenshot when -Dchecker.png=<dir> is given. */
    private fun png(activity: Activity, name: String) {
        // Without the property this returns at once, so normal runs write no files.
        val dir = System.getProperty("checker.png") ?: return
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(dir, name).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun typedWordsAreMarkedWithTheirScoreAndGoToTheHistoryWhenTheKeyboardCloses() {
        val checker = checkTab()
        keyboard(true)
        type("fez")
        // FEZ is valid and scores F4 + E1 + Z10 = 15, shown in dark green.
        assertEquals("✓", checker.lbl12.text.toString())
        assertEquals("15", checker.label22.text.toString())
        assertEquals(checker.requireContext().getColor(R.color.dark_green), checker.lbl12.currentTextColor)
        keyboard(false)
        type("")
        keyboard(true)
        type("qxz")
        assertEquals("⨯", checker.lbl12.text.toString())
        // QXZ is not a word, yet still scores Q10 + X8 + Z10 = 28, with the score shown in opaque
        // red.
        assertEquals("28", checker.label22.text.toString())
        assertEquals(0xFFFF0000.toInt(), checker.label22.currentTextColor)
        keyboard(false)
        // Newest first, with the verdict and score; the input is cleared
        assertEquals(listOf(listOf("qxz", false, "28"), listOf("fez", true, "15")), history(checker))
        assertEquals("", CheckerFragment.inputField.text.toString())
        png(checker.requireActivity(), "checker-history.png")
        // On a dense screen a row's word still fits its row
        RuntimeEnvironment.setQualifiers("xxhdpi")
        val row = checker.listView.adapter.getView(0, null, checker.listView) as FrameLayout
        // The row built next is measured under xxhdpi; its text size in pixels must stay below the
        // row's height.
        assertTrue((row.getChildAt(0) as TextView).textSize < row.layoutParams.height)
        // lbl32 clears the whole history.
        checker.lbl32.performClick()
        Start.idle(100)
        assertEquals(0, checker.listView.adapter.count)
    }

    @Test
    fun emptyInputIsInvalidScoresZeroAndIsNotKept() {
        val checker = checkTab()
        type("fez")
        // The cross clears the input, and the empty input shows ⨯ with score 0.
        checker.txtCross.performClick()
        Start.idle(100)
        assertEquals("", CheckerFragment.inputField.text.toString())
        assertEquals("⨯", checker.lbl12.text.toString())
        assertEquals("0", checker.label22.text.toString())
        keyboard(true)
        // Opening and closing the keyboard with empty input adds nothing to the history.
        keyboard(false)
        assertEquals(0, checker.listView.adapter.count)
    }

    @Test
    fun rowOptionsDeleteSwitchCopyAndOpenWiktionary() {
        val checker = checkTab()
        for (word in listOf("fez", "cap")) {
            keyboard(true)
            type(word)
            keyboard(false)
        }
        fun option(row: Int, item: Int) {
            // Clicking a row opens an options dialog whose items are chosen by index.
            checker.listView.adapter.let { checker.listView.performItemClick(it.getView(row, null, checker.listView), row, 0) }
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            dialog.listView.performItemClick(null, item, 0)
            Start.idle(200)
        }
        // Row 1 is fez, because the history lists the newest word first; item 1 posts the
        // switch-word note "EN=fez".
        option(1, 1)
        val notifications = checker.requireContext().getSystemService(NotificationManager::class.java)
        assertEquals("EN=fez", shadowOf(notifications).allNotifications.last().extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // Item 2 copies the row's word to the clipboard.
        option(1, 2)
        val clipboard = checker.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("fez", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // Item 4 on cap loads the word's Wiktionary page and shows the word in upper case as the
        // title.
        option(0, 4)
        assertEquals("https://en.wiktionary.org/wiki/cap", checker.wiktionaryWebView.url)
        assertEquals("CAP", checker.wiktionaryTitle.text.toString())
        checker.wiktionaryCross.performClick()
        // Closing the page marks the web view as not loaded.
        assertFalse(checker.isWebLoaded)
        // Item 0 deletes cap, leaving only fez.
        option(0, 0)
        assertEquals(listOf(listOf("fez", true, "15")), history(checker))
    }

    @Test
    fun chooserPicksGameThenDictionaryAndTheHeaderFollows() {
        val checker = checkTab()
        // Once a dictionary is chosen, the chooser is hidden and the header names the dictionary.
        assertFalse(checker.isDictionaryShown)
        assertEquals("Twl", checker.lblHeaderDictionary.text.toString())
        // Again from the header: the first tap lists the game's dictionaries, the back arrow returns to the games
        checker.lblHeaderGame.performClick()
        click(checker.dictionaryListView, 0)
        assertEquals(View.VISIBLE, checker.dictBackLabel.visibility)
        assertEquals(checker.lblHeaderGame.text.toString(), checker.dictionaryTitle.text.toString())
        checker.dictBackLabel.performClick()
        assertEquals(checker.getString(R.string.game), checker.dictionaryTitle.text.toString())
        click(checker.dictionaryListView, 0)
        // Position 3 in the plain game's list is ODS8.
        click(checker.dictionaryListView, 3)
        assertEquals("ODS8", checker.lblHeaderDictionary.text.toString())
        type("cape")
        assertEquals("✓", checker.lbl12.text.toString())
    }

    @Test
    fun spanishBarShowsWithTheKeyboardForEspanol2() {
        val checker = checkTab(5)
        keyboard(true)
        assertEquals(View.VISIBLE, checker.viewSpanish.visibility)
        checker.lblES1.performClick()
        checker.lblES3.performClick()
        // The Spanish bar's first and third labels append "1" and "3".
        assertEquals("13", CheckerFragment.inputField.text.toString())
        keyboard(false)
        assertEquals(View.GONE, checker.viewSpanish.visibility)
    }

    @Test
    fun purchaseViewListsBothProductsAndARecordedPurchaseRelabelsThem() {
        val checker = checkTab()
        checker.lblPurchase.performClick()
        Start.idle(200)
        // The product row is the first one after the headers, and its last child is the button
        // label.
        fun button(list: ListView) = (list.adapter.getView(list.headerViewsCount, null, list) as FrameLayout)
            .let { row -> row.getChildAt(row.childCount - 1) as TextView }
        val buy = button(checker.purchaseListView1)
        val subscribe = button(checker.purchaseListView2)
        assertEquals("Buy", buy.text.toString())
        assertEquals("Subscribe", subscribe.text.toString())
        // Both clicks start purchase flows; the test answers them below by calling the listener
        // directly.
        buy.performClick()
        subscribe.performClick()
        Start.idle(200)
        // The billing answer for the lifetime product: already owned
        MainActivity.billingSku = MainActivity.proSku
        (checker.requireActivity() as MainActivity).purchaseListener.onPurchasesUpdated(q2.g_2(7, ""), null)
        Start.idle(200)
        assertEquals("Purchased", button(checker.purchaseListView1).text.toString())
        checker.purchaseCross.performClick()
        assertFalse(checker.isPurchaseShown)
        // Opened again, with the same list headers
        checker.lblPurchase.performClick()
        Start.idle(200)
        // The subscription button still reads Subscribe after the view is opened again.
        assertEquals("Subscribe", button(checker.purchaseListView2).text.toString())
    }
}
