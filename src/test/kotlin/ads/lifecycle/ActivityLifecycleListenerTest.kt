/*
 * Robolectric tests of ActivityLifecycleListener in two modes. Mode 0 wraps a local Binder in
 * RemoteServiceProxy and ServiceHolder and checks which transaction code each lifecycle callback
 * sends. Mode 1 drives a session tracker with pauses and resumes while advancing the shadow clock.
 */
package ads.lifecycle

import android.app.Activity
import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import com.google.android.gms.internal.ads.im0
import f7.l_2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ActivityLifecycleListenerTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).get()

    @Test
    fun sendsEachLifecycleEventToTheServiceWithItsCode() {
        val codes = mutableListOf<Int>()
        // Stands in for the remote service: it records each code and writes an empty success
        // reply, so the proxy's call returns normally.
        val service = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                codes.add(code)
                reply!!.writeNoException()
                return true
            }
        }
        val listener = ActivityLifecycleListener(0, ServiceHolder(RemoteServiceProxy(service)))
        listener.onActivityCreated(activity, Bundle())
        listener.onActivityStarted(activity)
        listener.onActivityResumed(activity)
        listener.onActivityPaused(activity)
        listener.onActivityStopped(activity)
        listener.onActivitySaveInstanceState(activity, Bundle())
        listener.onActivityDestroyed(activity)
        // Codes follow call order, not numeric order: created 27, started 25, resumed 30, paused
        // 29, stopped 26, save-state 31, destroyed 28.
        assertEquals(listOf(27, 25, 30, 29, 26, 31, 28), codes)
    }

    @Test
    fun startsANewSessionOnlyAfterTheBackgroundTimeout() {
        val timeout = l_2.Source { f8.a_2(f8.a_2.of(10, f8.c_2.MINUTES)) }
        val tracker = im0(v6.d_2(), l_2(timeout, timeout))
        val listener = ActivityLifecycleListener(1, tracker)
        listener.onActivityPaused(activity)
        // A five-minute gap is inside the 10-minute timeout, so no session is counted; the
        // eleven-minute gap below passes it and counts one.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(5))
        listener.onActivityResumed(activity)
        assertEquals(0, tracker.sessions)
        listener.onActivityPaused(activity)
        ShadowSystemClock.advanceBy(Duration.ofMinutes(11))
        listener.onActivityResumed(activity)
        assertEquals(1, tracker.sessions)
    }
}
