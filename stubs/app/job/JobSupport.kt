// Stand-in for kotlinx.coroutines.JobSupport: a job whose state is read and swapped atomically
package app.job

import constants.SharedConstants
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

open class JobSupport : ParentJob {
    @Volatile
    @JvmField
    var state: Any? = SharedConstants.emptyActive

    fun currentState(): Any? = state

    companion object {
        @JvmField
        val stateUpdater: AtomicReferenceFieldUpdater<JobSupport, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(JobSupport::class.java, Any::class.java, "state")
    }
}
