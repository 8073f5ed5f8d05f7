package flow

import flow.internal.AbstractSharedFlow
import flow.internal.NULL
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * A state flow whose current value can be read at any time. Collectors are woken through
 * per-collector slots rather than a buffer, so fast updates are conflated to the latest value.
 */
class StateFlowImpl(initialState: Any) : AbstractSharedFlow<StateFlowSlot>(), MutableStateFlow<Any?>, CancellableFlow<Any?> {

    override var value: Any?
        get() {
            val state = _state.value
            return if (state === NULL) null else state
        }
        set(value) { updateState(value ?: NULL) }

    /**
     * Null is stored as the NULL marker. This atomic therefore never holds null, and collect can
     * use null to mean nothing has been emitted yet.
     */
    private val _state = atomic<Any>(initialState) // T | NULL

    /**
     * Even means no update is being delivered. For example, an updater moves 0 to 1 and notifies,
     * and a concurrent set moves 1 to 3 and returns. The first updater then sees 3, notifies again
     * and sets 4.
     */
    var sequence = 0 // serializes updates, value update is in process when sequence is odd

    public override suspend fun emit(value: Any?) {
        this.value = value
    }

    @OptIn(InternalCoroutinesApi::class)
    public override suspend fun collect(collector: FlowCollector<Any?>): Nothing {
        val slot = allocateSlot()
        try {
            val collectorJob = currentCoroutineContext()[Job]
            var oldState: Any? = null // previously emitted T!! | NULL (null -- nothing emitted yet)
            // Each slot is NONE, PENDING or a suspended continuation. Taking PENDING skips
            // suspension, because a value arrived after the last read. If an updater marks the
            // slot before the compareAndSet, the collector resumes at once, so no update is lost.
            while (true) {
                // use the most recent state
                val newState = _state.value
                // always check for cancellation
                if (collectorJob != null && !collectorJob.isActive) throw collectorJob.getCancellationException()
                // Conflate value emissions using equality
                if (oldState == null || oldState != newState) {
                    collector.emit(if (newState === NULL) null else newState)
                    oldState = newState
                }
                // Note: if the suspension below is cancelled, then it bails out of this loop and calls freeSlot
                if (slot._state.getAndSet(NONE)!! !== PENDING) { // try fast-path without suspending first
                    // only suspend for new values when needed
                    suspendCancellableCoroutine<Unit> { cont ->
                        if (!slot._state.compareAndSet(NONE, cont)) cont.resume(Unit)
                    }
                }
            }
        } finally {
            freeSlot(slot)
        }
    }

    private fun updateState(newState: Any) {
        val curSequence: Int
        val curSlots: Array<StateFlowSlot?>?
        synchronized(this) {
            val oldState = _state.value
            // Values equal by equals cause no notification.
            if (oldState == newState) return // Don't do anything if value is not changing
            _state.value = newState
            curSequence = sequence
            if (curSequence and 1 == 0) { // even sequence means quiescent state flow (no ongoing update)
                sequence = curSequence + 1  // make it odd
            } else { // update is already in process, notify it, and return
                sequence = curSequence + 2  // change sequence to notify, keep it odd
                // The active updater's loop sees the changed sequence and notifies again, so this
                // thread delivers nothing.
                return
            }
            curSlots = slots // read current reference to collectors under lock
        }
        /*
           Fire value updates outside of the lock, looping until no further update
           arrived while the collectors were being notified.
         */
        var curSequence2 = curSequence
        var curSlots2 = curSlots
        while (true) {
            // mark each collector pending, or resume it when it is suspended
            curSlots2?.forEach { slot ->
                if (slot != null) {
                    while (true) {
                        val state = slot._state.value
                        // A null slot state means the slot is free, and PENDING means the
                        // collector is already marked.
                        if (state == null || state === PENDING) break
                        // A collector that has not suspended is marked PENDING. A stored
                        // continuation is swapped to NONE before it is resumed, so only one
                        // updater resumes it.
                        if (state === NONE) {
                            if (slot._state.compareAndSet(state, PENDING)) break
                        } else if (slot._state.compareAndSet(state, NONE)) {
                            (state as CancellableContinuation<Unit>).resume(Unit)
                            break
                        }
                    }
                }
            }
            // check if the value was updated again while we were updating the old one
            synchronized(this) {
                if (sequence == curSequence2) { // nothing changed, we are done
                    sequence = curSequence2 + 1 // make sequence even again
                    return
                }
                // reread everything for the next loop under the lock
                curSequence2 = sequence
                curSlots2 = slots
            }
        }
    }

    override fun createSlot() = StateFlowSlot()
    override fun createSlotArray(): Array<StateFlowSlot?> = arrayOfNulls(2)
}
