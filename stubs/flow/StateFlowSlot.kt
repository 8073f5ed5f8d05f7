// Stand-in for kotlinx.coroutines' StateFlowSlot and its NONE/PENDING markers
package flow

import flow.internal.AbstractSharedFlowSlot
import kotlinx.atomicfu.atomic

@JvmField val NONE = Any()
@JvmField val PENDING = Any()

class StateFlowSlot : AbstractSharedFlowSlot() {
    // null = free, NONE, PENDING or a suspended continuation
    @JvmField val _state = atomic<Any?>(null)

    override fun allocateLocked(): Boolean {
        if (_state.value != null) return false
        _state.value = NONE
        return true
    }

    override fun freeLocked() {
        _state.value = null
    }
}
