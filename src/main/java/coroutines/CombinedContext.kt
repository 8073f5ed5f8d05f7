/*
 * Represents a coroutine context as a chain of nodes, each holding one element and a `left`
 * context that ends in a context that is not a CombinedContext. Lookups walk from the head
 * leftward, and `fold` recurses into `left` first, so elements are visited from the end of the
 * chain back to the head. `minusKey` rebuilds only the nodes in front of the removed element.
 * `equals` compares chain lengths and then checks every element by key. `toString` and `plus` hand
 * their accumulation to `ContextLambdas`.
 */
package coroutines

import java.io.Serializable

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import lambdas.ContextLambdas

class CombinedContext(
    @JvmField val element: CoroutineContext.Element,
    @JvmField val left: CoroutineContext
) : CoroutineContext, Serializable {

    /**
     * Walks the chain in a loop instead of recursing, and returns the first match nearest the
     * head, so the head's element shadows any deeper element with the same key.
     */
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur: CombinedContext = this
        while (true) {
            val found: E? = cur.element.get(key)
            if (found != null) {
                return found
            }
            val next = cur.left
            // At the end of the chain, the lookup is delegated to the terminal context, which
            // answers for its own key or returns null.
            if (next !is CombinedContext) {
                return next.get(key)
            }
            cur = next
        }
    }

    /**
     * For a two-node chain `(A, B)` with B at the head, the result is
     * `operation(operation(initial, A), B)`.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return operation(left.fold(initial, operation), element)
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        if (element.get(key) != null) {
            return left
        }
        // When the key is not at the head, the new left context is asked to drop it; if nothing
        // changes, `this` is returned by identity, so the `===` check below avoids allocating.
        val newLeft = left.minusKey(key)
        if (newLeft === left) {
            return this
        }
        // If removing the key empties the rest of the chain, the bare element is returned instead
        // of a node wrapping an empty context.
        if (newLeft === EmptyCoroutineContext) {
            return element
        }
        return CombinedContext(element, newLeft)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CombinedContext) {
            return false
        }
        // Both chains must hold the same number of elements.
        var otherSize = 2
        var otherCur: CombinedContext = other
        while (true) {
            otherCur = otherCur.left as? CombinedContext ?: break
            otherSize++
        }
        // Counting starts at 2 because each node has a head element plus a terminal left context;
        // a single node counts 2, and each extra node adds 1.
        var thisSize = 2
        var thisCur: CombinedContext = this
        while (true) {
            thisCur = thisCur.left as? CombinedContext ?: break
            thisSize++
        }
        if (otherSize != thisSize) {
            return false
        }
        // Every element of this chain must be found in the other one.
        var cur: CombinedContext = this
        while (true) {
            val element = cur.element
            if (other.get(element.key) != element) {
                return false
            }
            val next = cur.left
            if (next !is CombinedContext) {
                // The terminal left context is cast to an element, so the comparison expects each
                // chain to end in a single element.
                val last = next as CoroutineContext.Element
                return other.get(last.key) == last
            }
            cur = next
        }
    }

    override fun hashCode(): Int {
        // Summing the hashes is independent of order, which matches an `equals` that matches by
        // key regardless of position.
        return left.hashCode() + element.hashCode()
    }

    override fun toString(): String {
        return "[" + fold("", ContextLambdas.toStringAccumulator) + "]"
    }

    override fun plus(context: CoroutineContext): CoroutineContext {
        // Adding EmptyCoroutineContext returns this unchanged.
        return if (context === EmptyCoroutineContext) this else context.fold(this, ContextLambdas.plusAccumulator)
    }
}
