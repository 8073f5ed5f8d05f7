// Stand-in for kotlin.coroutines.CoroutineContext.Element: a context holding itself under its key
package coroutines

import functions.Combiner

interface ContextElement : ContextSet {
    val key: ContextKey

    override fun get(key: ContextKey): ContextElement? = if (this.key == key) this else null
    override fun fold(initial: Any?, operation: Combiner): Any? = operation.combine(initial, this)
    override fun minusKey(key: ContextKey): ContextSet = if (this.key == key) EmptyContext.instance else this
}
