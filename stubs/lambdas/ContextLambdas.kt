// Stand-in for the stdlib's CoroutineContext plus and toString fold operations
package lambdas

import coroutines.CombinedContext
import coroutines.ContextSet
import coroutines.EmptyContext
import functions.Combiner

object ContextLambdas {
    @JvmField val toStringAccumulator = Combiner { acc, element ->
        if ((acc as String).isEmpty()) element.toString() else "$acc, $element"
    }

    @JvmField val plusAccumulator = Combiner { acc, element ->
        val removed = (acc as ContextSet).minusKey(element.key)
        if (removed === EmptyContext.instance) element else CombinedContext(element, removed)
    }
}
