// Stand-in for the (R, Element) -> R operation of CoroutineContext.fold
package functions

import coroutines.ContextElement

fun interface Combiner {
    fun combine(acc: Any?, element: ContextElement): Any?
}
