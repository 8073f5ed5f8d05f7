// Stand-in for kotlin.coroutines.CoroutineContext (get, fold, minusKey, plus)
package coroutines

import lambdas.ContextLambdas
import functions.Combiner

interface ContextSet {
    fun get(key: ContextKey): ContextElement?
    fun fold(initial: Any?, operation: Combiner): Any?
    fun minusKey(key: ContextKey): ContextSet
    fun plus(context: ContextSet): ContextSet =
        if (context === EmptyContext.instance) this else context.fold(this, ContextLambdas.plusAccumulator) as ContextSet
}
