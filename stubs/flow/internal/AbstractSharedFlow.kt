// Stand-in for kotlinx.coroutines' internal AbstractSharedFlow (collector slots) and its NULL marker
package flow.internal

@JvmField val NULL = Any()

abstract class AbstractSharedFlowSlot {
    abstract fun allocateLocked(): Boolean
    abstract fun freeLocked()
}

abstract class AbstractSharedFlow<S : AbstractSharedFlowSlot> {
    var slots: Array<S?>? = null
        private set

    protected abstract fun createSlot(): S
    protected abstract fun createSlotArray(): Array<S?>

    /**
     * Keeps no collector count and always scans from slot 0, unlike kotlinx.coroutines, which
     * rotates its start.
     */
    protected fun allocateSlot(): S = synchronized(this) {
        var all = slots ?: createSlotArray().also { slots = it }
        var index = all.indexOfFirst { it == null || it.allocateLocked() }
        if (index < 0) {
            index = all.size
            all = all.copyOf(all.size * 2)
            slots = all
        }
        all[index] ?: createSlot().also { it.allocateLocked(); all[index] = it }
    }

    protected fun freeSlot(slot: S) = synchronized(this) { slot.freeLocked() }
}
