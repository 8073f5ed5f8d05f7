/*
 * Unit tests of three internal ads classes: the failure path of l11, how o00 treats stored
 * settings, and the message-instance switch of ll1.
 */
package com.google.android.gms.internal.ads

import com.google.android.gms.tasks.TaskCompletionSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AdsInternalsTest {
    @Test
    fun failingTaskBodyFailsItsTask() {
        val source = TaskCompletionSource<Any?>()
        // a() throws, and run turns the exception into a failure of the task source instead of
        // letting it escape.
        object : l11(source) {
            override fun a() = throw IllegalStateException("no service")
        }.run()
        assertEquals("no service", source.task.exception!!.message)
    }

    @Test
    fun initClearsStoredAppSettingsThatNoLongerCheckOut() {
        val settings = k3.k_2.A.g.b()
        settings.a(true)
        // After a(true), u("") leaves A false once o00 runs, while u("{}") below leaves A true.
        settings.u("")
        o00(r00(), 0).run()
        assertFalse(settings.A)
        settings.a(true)
        settings.u("{}")
        o00(r00(), 0).run()
        assertTrue(settings.A)
    }

    @Test
    fun messageHandsOutItsDefaultInstanceAndNewInstances() {
        assertTrue(ll1.y().v(zh1.GET_DEFAULT_INSTANCE, null) === ll1.y())
        assertTrue(ll1.y().v(zh1.NEW_MUTABLE_INSTANCE, null) is ll1)
        assertTrue(ll1.y().v(zh1.GET_PARSER, null) === ll1.y().v(zh1.GET_PARSER, null))
    }
}
