package app.job

import constants.SharedConstants
import handlers.Completion
import kotlinx.coroutines.internal.LockFreeLinkedListNode

/**
 * Node that is either the job's whole state or one entry in the job's node list. isActive is
 * always true and list is always null.
 */
abstract class JobNode : LockFreeLinkedListNode(), Detachable, ActiveState, Completion {
    /**
     * Must be set before detachFromJob, getParent or toString runs; otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var job: JobSupport

    final override val isActive: Boolean get() = true
    final override val list: NodeList? get() = null

    open fun getParent(): ParentJob = job

    abstract fun onCancelled(cause: Throwable)

    /**
     * Loops until this node is no longer the job's state, it is unlinked from the list, or the
     * state is reset to emptyActive.
     */
    final override fun detachFromJob() {
        val jobSupport = job
        while (true) {
            val state = jobSupport.currentState()
            if (state !is JobNode) {
                if (state is ActiveState && state.list != null) {
                    // Unlink this node from the job's node list
                    while (true) {
                        val next = k()
                        // A successor that is an l8.q_2, or a link back to this node, ends
                        // detaching with no change.
                        if (next is l8.q_2) {
                            return
                        }
                        if (next === this) {
                            return
                        }
                        val nextNode = next as LockFreeLinkedListNode
                        val removedUpdater = LockFreeLinkedListNode.m
                        // One l8.q_2 per successor is created lazily and cached on that node, so
                        // retries reuse it.
                        var removed = removedUpdater.get(nextNode) as l8.q_2?
                        if (removed == null) {
                            removed = l8.q_2(nextNode)
                            removedUpdater.lazySet(nextNode, removed)
                        }
                        // Retries the swap while the successor is unchanged. If another thread
                        // changes it, control goes back to reread k().
                        while (true) {
                            val nextUpdater = LockFreeLinkedListNode.k
                            if (nextUpdater.compareAndSet(this, next, removed)) {
                                nextNode.g()
                                return
                            }
                            // Retry only while the successor is still unchanged
                            if (nextUpdater.get(this) !== next) {
                                break
                            }
                        }
                    }
                }
                return
            }
            // Another node is the state, so there is nothing to clear here.
            if (state !== this) {
                return
            }
            // This node is the job's single state: reset it to the empty active state
            val stateUpdater = JobSupport.stateUpdater
            var replaced = false
            // If the CAS fails because the state moved on, the outer loop reads the new state and
            // decides again.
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
