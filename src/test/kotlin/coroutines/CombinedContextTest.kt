/*
 * Checks CombinedContext on three one-value elements: lookup by key, the printed order, replacing
 * an element through plus, and removal through minusKey down to one bare element. It also checks
 * equality, which the test expects to hold however the chain is nested: the last assertion puts c
 * at the other end of the chain and still expects it to equal ctx.
 */
package coroutines

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import kotlin.coroutines.CoroutineContext

class CombinedContextTest {
    /**
     * Key defines no equals, so keys match only by identity. Key("x") is therefore a new key that
     * ctx cannot hold, which is why minusKey is expected to return ctx itself.
     */
    private class Key(val name: String) : CoroutineContext.Key<Element>
    private data class Element(override val key: Key, val value: Int) : CoroutineContext.Element {
        override fun toString() = key.name + value
    }

    private val a = Key("a")
    private val b = Key("b")
    private val c = Key("c")

    @Test
    fun getsFoldsAndRemovesKeys() {
        val ctx = CombinedContext(Element(c, 3), CombinedContext(Element(b, 2), Element(a, 1)))
        assertEquals(Element(b, 2), ctx.get(b))
        // The printed order starts from a, the deepest element, and ends with c, the first
        // constructor argument.
        assertEquals("[a1, b2, c3]", ctx.toString())
        // Adding a present key replaces its element; removing down to one element leaves that element.
        assertEquals(Element(b, 5), ctx.plus(Element(b, 5)).get(b))
        assertSame(ctx, ctx.minusKey(Key("x")))
        assertEquals(Element(a, 1), ctx.minusKey(b).minusKey(c))
        assertNull(ctx.minusKey(a).get(a))
        assertEquals(CombinedContext(Element(b, 2), CombinedContext(Element(a, 1), Element(c, 3))), ctx)
    }
}
