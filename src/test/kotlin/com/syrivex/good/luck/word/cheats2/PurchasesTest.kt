/*
 * Checks the purchase flow of a launched app from start to end. The purchase listener turns
 * reported purchases and billing response codes into preference flags and a subscription expiry
 * string. A broadcast announces each change, and InterstitialHelper.shouldSkipAds reads those
 * stored values to decide whether ads may show. Every test starts from Start.launch, so
 * preferences and MainActivity's static fields come from a fresh start of the app.
 */
package com.syrivex.good.luck.word.cheats2

import app.callbacks.BillingCallback
import app.callbacks.BillingHelper
import com.android.billingclient.api.Purchase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class PurchasesTest {
    /**
     * A getter rather than a stored value, so each read goes to MainActivity's preferences as they
     * are after launch.
     */
    private val prefs get() = MainActivity.getPrefs()
    /**
     * The expiry is stored per product: the expiry key, an underscore, then the subscription sku.
     */
    private val expiryKey = MainActivity.subscriptionExpiryKey + "_" + MainActivity.subsSku
    /**
     * Builds a purchase from JSON with a single product id and a purchase time in milliseconds;
     * the billing library reads purchaseState 1 as PURCHASED.
     */
    private fun purchase(sku: String, time: Long) =
        Purchase("""{"productIds":["$sku"],"purchaseState":1,"acknowledged":true,"purchaseTime":$time}""")

    @Test
    fun unpaidByDefaultThenAReportedProPurchaseStopsTheAds() {
        val main = Start.launch()
        MainActivity.getNavView().selectedItemId = R.id.navigation_check
        Start.idle(500)
        main.findViewById<android.view.View>(R.id.lblPurchase)!!.performClick()
        Start.idle(500)
        assertTrue(Start.texts(main.window.decorView).contains(main.getString(R.string.buy)))
        assertFalse(MainActivity.getBillingClient().a())
        // The default is true, so this passes only if the flag is explicitly stored as false.
        assertFalse(prefs.getBoolean(MainActivity.proSku, true))
        assertFalse(InterstitialHelper.shouldSkipAds(main))
        MainActivity.queryInAppPurchases()
        // The listener uses billingSku to decide which product flag a reported purchase sets.
        assertEquals(MainActivity.proSku, MainActivity.billingSku)
        // The test stands in for the Play Store reporting the purchase
        main.purchaseListener.onPurchasesUpdated(q2.r_2.i, listOf(purchase(MainActivity.proSku, 1L)))
        assertTrue(prefs.getBoolean(MainActivity.proSku, false))
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.last().action == MainActivity.purchaseChangeKey)
        assertTrue(InterstitialHelper.shouldSkipAds(main))
        Start.idle(500)
        assertTrue(Start.texts(main.window.decorView).contains(main.getString(R.string.purchased)))
        // The load state is reset to 0, so if it is still 0 after the call, no ad load started for
        // a pro user.
        ads.AdState.loadState = 0
        InterstitialHelper.showInterstitialIfReady(main, app.callbacks.ActivityCallbackReference(4, main), app.callbacks.ActivityCallbackReference(5, main))
        Start.idle(100)
        assertEquals(0, ads.AdState.loadState)
    }

    @Test
    fun subscriptionExpiryIsPurchaseTimePlusItsPeriodAndOnlyAnUnexpiredOneSkipsAds() {
        val main = Start.launch()
        // Subscription details with one offer and one pricing phase: price "1.99$" and ISO 8601
        // period P1M.
        val details = q2.k_2(MainActivity.subsSku, "subs", "", listOf(q2.j_2("offer", listOf(q2.i_2("1.99$", "P1M")))))
        BillingCallback(main).g(q2.r_2.i, arrayListOf(details))
        // The first label is the price, a slash, the number of periods and the unit name.
        assertEquals("1.99$/1 " + main.getString(R.string.month), MainActivity.getSecondaryList()[0][0])
        MainActivity.billingSku = MainActivity.subsSku
        val time = System.currentTimeMillis()
        main.purchaseListener.onPurchasesUpdated(q2.r_2.i, listOf(purchase(MainActivity.subsSku, time)))
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // A month counts as 30 days: expiry = purchase time + 30×24×60×60×1000 = 2,592,000,000 ms,
        // stored with seconds precision in this format.
        assertEquals(format.format(Date(time + 30L * 24 * 60 * 60 * 1000)), prefs.getString(expiryKey, ""))
        assertTrue(InterstitialHelper.shouldSkipAds(main))
        // commit, not apply, so the write is visible before shouldSkipAds reads it; an expiry one
        // second in the past must stop the ad skip.
        prefs.edit().putString(expiryKey, format.format(Date(time - 1000))).commit()
        assertFalse(InterstitialHelper.shouldSkipAds(main))
    }

    @Test
    fun alreadyOwnedSetsTheFlagAndNotOwnedClearsIt() {
        val main = Start.launch()
        MainActivity.billingSku = MainActivity.subsSku
        // Response code 7 with a null purchase list sets the flag of billingSku to true.
        main.purchaseListener.onPurchasesUpdated(q2.g_2(7, ""), null)
        assertTrue(prefs.getBoolean(MainActivity.subsSku, false))
        // billingSku is set again, so the second call targets the same product whatever the first
        // call left there.
        MainActivity.billingSku = MainActivity.subsSku
        // Response code 8 stores the flag as false.
        main.purchaseListener.onPurchasesUpdated(q2.g_2(8, ""), null)
        assertFalse(prefs.getBoolean(MainActivity.subsSku, true))
    }

    @Test
    fun aLostBillingServiceReconnectsAfterTheBackOff() {
        val main = Start.launch()
        // Counts billing setup starts by their log message, so reconnect attempts show without
        // hooking the client.
        fun attempts() = ShadowLog.getLogsForTag("BillingClient").count { it.msg == "Starting in-app billing setup." }
        val before = attempts()
        BillingHelper(main).scheduleRetry()
        assertEquals(1, main.retryCount)
        // The retry fires between 1.9 s and 2.1 s after scheduling: no new attempt before that
        // window, exactly one after it.
        Start.idle(1900)
        assertEquals(before, attempts())
        Start.idle(200)
        assertEquals(before + 1, attempts())
    }
}
