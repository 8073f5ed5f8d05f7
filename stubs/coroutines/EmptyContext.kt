// Stand-in for kotlin.coroutines.EmptyCoroutineContext
package coroutines

import functions.Combiner

class EmptyContext private constructor() : ContextSet {
    override fun get(key: ContextKey): ContextElement? = null
    override fun fold(initial: Any?, operation: Combiner): Any? = initial
    override fun minusKey(key: ContextKey): ContextSet = this
    override fun plus(context: ContextSet): ContextSet = context
    override fun toString() = "EmptyContext"

    companion object {
        @JvmField val instance = EmptyContext()
    }
}
