// Stand-in for the stdlib's CoroutineContext plus and toString fold operations
package lambdas

import coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object ContextLambdas {
    @JvmField val toStringAccumulator: (String, CoroutineContext.Element) -> String = { acc, element ->
        if (acc.isEmpty()) element.toString() else "$acc, $element"
    }

    /**
     * Unlike the stdlib's plus, this does not move a ContinuationInterceptor to the end.
     */
    @JvmField val plusAccumulator: (CoroutineContext, CoroutineContext.Element) -> CoroutineContext = { acc, element ->
        val removed = acc.minusKey(element.key)
        if (removed === EmptyCoroutineContext) element else CombinedContext(element, removed)
    }
}
