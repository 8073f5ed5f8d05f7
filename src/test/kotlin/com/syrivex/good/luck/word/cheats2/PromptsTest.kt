/*
 * Robolectric tests of the review and update prompts and of the back-off kept in MainActivity's
 * preferences. Each back-off step raises a stored Fibonacci index and sets the next prompt date a
 * Fibonacci number of days ahead. The rate button is checked through a ReviewManager that only
 * records the launch. An installed update must reset every update key to 0.
 */
package com.syrivex.good.luck.word.cheats2

import android.app.Activity
import app.callbacks.ReviewNotNowListener
import app.callbacks.DialogClickListener
import app.callbacks.ValueForwarder
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.testing.FakeReviewManager
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PromptsTest {
    private val day = 24L * 60 * 60 * 1000

    @Test
    fun notNowPostponesTheReviewAlongTheFibonacciDays() {
        Start.launch()
        val index = Ref.IntRef().apply { element = 9 }
        val now = System.currentTimeMillis()
        ReviewNotNowListener(index, 0).onClick(null, 0)
        val prefs = MainActivity.getPrefs()
        // Index 9 becomes 10 and the date becomes now plus 55 days, the tenth Fibonacci number;
        // the 5000 ms margin covers the time between now and the listener's own clock read.
        assertEquals(10, prefs.getInt(MainActivity.reviewRequestFibonacciIndexKey, 0))
        assertEquals(55 * day.toDouble(), (prefs.getLong(MainActivity.reviewRequestDateKey, 0) - now).toDouble(), 5000.0)
    }

    @Test
    fun theRateButtonLaunchesTheReviewFlow() {
        val main = Start.launch()
        var launched = false
        val fake = FakeReviewManager(main)
        // Asks the fake for ReviewInfo but only records the launch, so no review screen is needed.
        MainActivity.settingsHelper = object : ReviewManager {
            override fun requestReviewFlow(): Task<ReviewInfo> = fake.requestReviewFlow()
            override fun launchReviewFlow(activity: Activity, info: ReviewInfo): Task<Void> {
                launched = true
                return Tasks.forResult(null)
            }
        }
        DialogClickListener(3).onClick(null, 0)
        // Idling lets the request task's listener run on the main looper and reach
        // launchReviewFlow.
        Start.idle(100)
        assertTrue(launched)
    }

    @Test
    fun aNewVersionPromptsAtOnceThenOnlyAfterItsBackOff() {
        val main = Start.launch()
        val prefs = MainActivity.getPrefs()
        fun check(): Boolean {
            // A fresh fake on each call, so only the stored preferences carry over between checks;
            // the dialog flag tells whether a flow was started.
            val manager = FakeAppUpdateManager(main).apply { setUpdateAvailable(7) }
            UpdateAvailabilityListener(manager, main).invoke(manager.appUpdateInfo.result)
            return manager.isConfirmationDialogVisible
        }
        // The first sight of version 7 prompts at once and stores the version with index 1.
        assertTrue(check())
        assertEquals(7, prefs.getInt(MainActivity.updateVersionCodeKey, 0))
        assertEquals(1, prefs.getInt(MainActivity.updateFibonacciIndexKey, 0))
        // The same version before its stored date gives no prompt.
        assertFalse(check())
        // A date 1 ms in the past makes the prompt due again, and prompting raises the index to 2.
        prefs.edit().putLong(MainActivity.updateDateKey, System.currentTimeMillis() - 1).commit()
        assertTrue(check())
        assertEquals(2, prefs.getInt(MainActivity.updateFibonacciIndexKey, 0))
        // After index 9 the delays (34, 55, 89 days) still lie ahead
        prefs.edit().putInt(MainActivity.updateFibonacciIndexKey, 9).putLong(MainActivity.updateDateKey, 1).commit()
        val now = System.currentTimeMillis()
        // Index 9 with a long-past date prompts, and the new date lies 55 days ahead, the same
        // step as the review back-off.
        assertTrue(check())
        assertEquals(55 * day.toDouble(), (prefs.getLong(MainActivity.updateDateKey, 0) - now).toDouble(), 5000.0)
    }

    @Test
    fun anInstalledUpdateResetsTheUpdateBackOff() {
        val main = Start.launch()
        val prefs = MainActivity.getPrefs()
        val manager = FakeAppUpdateManager(main).apply { setUpdateAvailable(7) }
        manager.startUpdateFlowForResult(manager.appUpdateInfo.result, main, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE), 1)
        // The fake reports INSTALLED only while it tells its listeners; the info is asked for then,
        // and handed on as MainActivity.onCreate hands on its second update-info request.
        manager.registerListener {
            manager.appUpdateInfo.addOnSuccessListener(TaskExecutors.MAIN_THREAD, ValueForwarder(1, UpdateInfoListener.instance))
        }
        manager.run { userAcceptsUpdate(); downloadStarts(); downloadCompletes(); completeUpdate() }
        // These values are written after the flow starts and must survive until installCompletes,
        // as the check of 7 shows, and then all go to 0.
        prefs.edit().putInt(MainActivity.updateVersionCodeKey, 7).putLong(MainActivity.updateDateKey, 5)
            .putInt(MainActivity.updateFibonacciIndexKey, 3).commit()
        Start.idle(100)
        assertEquals(7, prefs.getInt(MainActivity.updateVersionCodeKey, -1))
        manager.installCompletes()
        Start.idle(100)
        assertEquals(0, prefs.getInt(MainActivity.updateVersionCodeKey, -1))
        assertEquals(0L, prefs.getLong(MainActivity.updateDateKey, -1))
        assertEquals(0, prefs.getInt(MainActivity.updateFibonacciIndexKey, -1))
    }
}
