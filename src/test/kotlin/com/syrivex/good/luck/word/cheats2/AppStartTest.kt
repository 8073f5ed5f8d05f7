/*
 * Robolectric tests of MainActivity at launch. They check the bottom bar's four tabs, their order
 * and the index kept after a switch. They also check the keyboard watcher that hides the bar and
 * broadcasts each change.
 */
package com.syrivex.good.luck.word.cheats2

import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun launcherIntentLeadsToMainActivityWithFourTabs() {
        val main = Start.launch()
        val nav = main.findViewById<BottomNavigationView>(R.id.nav_view)!!
        val ids = (0 until nav.menu.size()).map { nav.menu.getItem(it).itemId }
        // Tab order fixes the indexes: learn is fourth, so selecting it must give
        // getSelectedTabIndex 3.
        assertEquals(listOf(R.id.navigation_board, R.id.navigation_scrabble, R.id.navigation_check, R.id.navigation_learn), ids)
        assertEquals(View.VISIBLE, nav.visibility)
        nav.selectedItemId = R.id.navigation_learn
        Start.idle(500)
        assertEquals(3, MainActivity.getSelectedTabIndex())
    }

    @Test
    fun keyboardHidesTheBarAndIsBroadcast() {
        val main = Start.launch()
        val root = MainActivity.getBinding().root
        val nav = MainActivity.getNavView()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The soft keyboard takes the lower half of the window
        root.layoutParams = root.layoutParams.apply { height = root.rootView.height / 2 }
        // Idling lets the new height be laid out before the bar and the broadcasts are checked.
        Start.idle(100)
        assertEquals(View.GONE, nav.visibility)
        assertTrue(app.broadcastIntents.any { it.action == MainActivity.showKeyboardKey })
        root.layoutParams = root.layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
        // At full height the bar returns and hideKeyboardKey is broadcast, and the activity stays
        // unpaused throughout.
        Start.idle(100)
        assertEquals(View.VISIBLE, nav.visibility)
        assertTrue(app.broadcastIntents.any { it.action == MainActivity.hideKeyboardKey })
        assertTrue(main.paused.not())
    }
}
