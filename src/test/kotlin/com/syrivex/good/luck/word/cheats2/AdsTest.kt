/*
 * Robolectric tests of the interstitial ad cycle and its credit count. The first test follows
 * loadState from loaded (2) at launch, through the ad being shown and the state reset to 0, to a
 * reload only once a minute has passed since lastShownTime. The second test spends one credit and
 * checks the dialog shown when the count reaches a multiple of ten.
 */
package com.syrivex.good.luck.word.cheats2

import android.widget.TextView
import app.callbacks.ActivityCallbackReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    @Test
    fun loadedAtStartShownDismissedThenLoadedAgainAMinuteLater() {
        Start.launch()
        assertEquals(2, ads.AdState.loadState)
        MainActivity.showInterstitialAd()
        Start.idle(100)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        assertTrue(app.broadcastIntents.any { it.action == MainActivity.interstitialHideKey })
        assertEquals(0, ads.AdState.loadState)
        // Thirty seconds on, lastShownTime is still recent, so no reload has started.
        Start.idle(30_000)
        assertEquals(0, ads.AdState.loadState)
        // The wall clock does not move with the looper: the shown ad now lies a minute back
        ads.AdState.lastShownTime -= 61_000
        Start.idle(31_000)
        assertEquals(2, ads.AdState.loadState)
    }

    @Test
    fun everyTenthSpentCreditShowsTheRemainingCredits() {
        val main = Start.launch()
        MainActivity.getPrefs().edit().putInt(MainActivity.interstitialCreditCountKey, 11).putLong("lastSaveDateTime", 0).commit()
        ads.AdState.loadState = 0
        ads.AdState.lastShownTime = 0
        InterstitialHelper.showInterstitialIfReady(main, ActivityCallbackReference(4, main), ActivityCallbackReference(5, main))
        Start.idle(100)
        // 11 credits drop to 10, a multiple of ten, so the dialog appears, and its text joins the
        // label and the number with no space.
        assertEquals(10, MainActivity.getPrefs().getInt(MainActivity.interstitialCreditCountKey, 0))
        assertEquals(0, ads.AdState.loadState)
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!
        assertEquals("Remaining Ads Credits10", message.text.toString())
    }
}
