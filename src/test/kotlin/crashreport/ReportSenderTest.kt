/*
 * Tests ReportSender under Robolectric. A report goes to the transport once, with its a part and
 * HIGHEST priority, and the given task completes with the report itself. A transport that reports
 * an error fails the task instead. The second test moves lastUpdate back by hand to check how
 * currentLevel follows the queue over time.
 */
package crashreport

import com.google.android.gms.tasks.TaskCompletionSource
import g6.a_2
import i6.s1_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import u2.o_2

@RunWith(RobolectricTestRunner::class)
class ReportSenderTest {
    private val settings = m6.a_2(2.0, 1.2, 60)

    @Test
    fun sendsThroughItsTransportAndCompletesTheTask() {
        val transport = o_2()
        val report = a_2(s1_2(), "session-1")
        val task = TaskCompletionSource<Any?>()
        ReportSender(transport, settings, null).sendReport(report, task)
        assertSame(report.a, transport.events.single().a)
        assertEquals(r2.c_2.HIGHEST, transport.events.single().b)
        assertSame(report, task.task.result)

        // Overrides the send so the callback at once gets an exception. The test expects that
        // exception, not a result, to reach the task.
        val failing = object : o_2() {
            override fun a(event: r2.a_2, callback: r2.f_2) = callback.e(IllegalStateException("down"))
        }
        val failed = TaskCompletionSource<Any?>()
        ReportSender(failing, settings, null).sendReport(report, failed)
        assertEquals("down", failed.task.exception!!.message)
    }

    @Test
    fun rateLevelRisesPerIntervalWhileTheQueueIsFullAndFallsOtherwise() {
        val sender = ReportSender(o_2(), settings, null)
        assertEquals(0, sender.currentLevel())
        // Two queued runnables, with lastUpdate 150 seconds back, are expected to raise the level
        // from 0 to 2. Emptying the queue and setting lastUpdate 60 seconds back are expected to
        // lower it by one, to 1.
        repeat(2) { sender.queue.add(Runnable {}) }
        sender.lastUpdate = System.currentTimeMillis() - 150_000
        assertEquals(2, sender.currentLevel())
        sender.queue.clear()
        sender.lastUpdate = System.currentTimeMillis() - 60_000
        assertEquals(1, sender.currentLevel())
    }
}
