/*
 * Each test builds b_2 with a case number and a target, calls run and checks what changed. Case 3
 * acts on an activity, 4 on a list of views, 5 on a fragment, 6 on a lifecycle owner, 7 on a
 * worker and 8 on an installation manager.
 */
package androidx.activity

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.x_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.h0_2
import installations.InstallationManager
import installations.RegistrationTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import platform.AppInstance
import queue.TaskQueue
import records.RegistrationStatus
import storage.InstallationFile
import tasks.IndexedTask
import worker.BackgroundWorker

/** Cases 0 to 8 of the merged Runnable b_2 (the library ones). */
@RunWith(RobolectricTestRunner::class)
class LibraryRunnableTest {
    @Test
    fun recreatesOnlyAnActivityThatIsNotFinishing() {
        // finish() marks the activity as finishing, so case 3 must leave it alone, and isDestroyed
        // staying false shows that it was not recreated.
        val finishing = Robolectric.buildActivity(Activity::class.java).setup().get().also { it.finish() }
        b_2(3, finishing).run()
        assertFalse(finishing.isDestroyed)
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val activity = controller.get()
        b_2(3, activity).run()
        // Idling runs any work the run queued on the main looper, so a recreation has finished
        // before isDestroyed is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isDestroyed)
    }

    @Test
    fun hidesViewsRestoresFragmentViewStateAndQueuesTheWorker() {
        val views = arrayListOf(View(RuntimeEnvironment.getApplication()), View(RuntimeEnvironment.getApplication()))
        b_2(4, views).run()
        assertEquals(listOf(View.INVISIBLE, View.INVISIBLE), views.map { it.visibility })

        // n starts as a Bundle; case 5 must set it to null and leave the saved-state registry
        // reached through Y marked restored.
        val fragment = x_2().also { it.n = Bundle() }
        b_2(5, fragment).run()
        assertNull(fragment.n)
        assertTrue(fragment.Y.savedStateRegistry.isRestored)

        val worker = BackgroundWorker(TaskQueue())
        b_2(7, worker).run()
        val task = (worker.queue as TaskQueue).tasks.single() as IndexedTask
        // A single task whose k is 7 and whose l is the worker shows that the worker queued itself
        // once, under its own case number.
        assertEquals(7 to worker, task.k to task.l)
    }

    @Test
    fun processOwnerSendsPauseThenStopOnlyWhenNothingIsResumed() {
        val owner = h0_2().also { it.p.currentState = Lifecycle.State.RESUMED; it.m = false; it.n = false }
        // With l at 1, run changes nothing; at 0, the lifecycle drops from RESUMED to CREATED and
        // both m and n are set.
        owner.l = 1
        b_2(6, owner).run()
        assertEquals(Lifecycle.State.RESUMED, owner.p.currentState)
        owner.l = 0
        b_2(6, owner).run()
        assertEquals(Lifecycle.State.CREATED, owner.p.currentState)
        assertTrue(owner.m && owner.n)
    }

    @Test
    fun givesANewInstallationAnIdOnceAndStartsRegistration() {
        val ran = mutableListOf<Runnable>()
        // The executor only records each Runnable, so registration never runs and the tasks can be
        // counted.
        val manager = InstallationManager(AppInstance(RuntimeEnvironment.getApplication()), InstallationFile()) { ran.add(it) }
        b_2(8, manager).run()
        val entry = manager.file.read()
        assertEquals(RegistrationStatus.UNREGISTERED, entry.status)
        assertEquals(entry, manager.current)
        // A second run keeps the stored id but still hands over another RegistrationTask, two in
        // all.
        b_2(8, manager).run()
        assertEquals(entry.id, manager.file.read().id)
        assertTrue(ran.size == 2 && ran.all { it is RegistrationTask })
    }
}
