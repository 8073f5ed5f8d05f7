/*
 * Base for a node that a JobSupport keeps either as its whole state or as an entry in a lock-free
 * node list, and that can remove itself from that job. detachFromJob reads the job's current
 * state, then either unlinks the node from a list or swaps it out with compare-and-set, retrying
 * when another thread changes the state first.
 */
package app.job

import constants.SharedConstants
import handlers.Completion
import kotlinx.coroutines.internal.LockFreeLinkedListNode

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
abstract class JobNode : LockFreeLinkedListNode(), Detachable, ActiveState, Completion {
    /**
     * Must be assigned before detachFromJob, getParent or toString run; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var job: JobSupport

    /**
     * A node that stands alone as the job's state counts as active and has no list of its own.
     */
    final override val isActive: Boolean get() = true
    final override val list: NodeList? get() = null

    open fun getParent(): ParentJob = job

    abstract fun onCancelled(cause: Throwable)

    final override fun detachFromJob() {
        val jobSupport = job
        while (true) {
            val state = jobSupport.currentState()
            // A state that is not a node either holds a list, from which this node is unlinked, or
            // holds none, and then nothing is left to do.
            if (state !is JobNode) {
                if (state is ActiveState && state.list != null) {
                    // Unlink this node from the job's node list
                    remove()
                }
                return
            }
            // If another node is the single state, this node is not attached, so nothing changes.
            if (state !== this) {
                return
            }
            // This node is the job's single state: reset it to the empty active state
            val stateUpdater = JobSupport.stateUpdater
            var replaced = false
            // The swap is retried only while the state is still this node; if another thread has
            // replaced it, the outer loop reads the new state again, for example a list that now
            // holds this node.
            do {
                if (stateUpdater.compareAndSet(jobSupport, state, SharedConstants.emptyActive)) {
                    replaced = true
                    break
                }
            } while (stateUpdater.get(jobSupport) === state)
            if (replaced) {
                return
            }
        }
    }

    final override fun toString(): String {
        return javaClass.simpleName + '@' + DebugUtils.hexAddress(this) + "[job@" + DebugUtils.hexAddress(job) + ']'
    }
}
