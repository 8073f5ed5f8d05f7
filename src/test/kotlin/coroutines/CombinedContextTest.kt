package coroutines

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class CombinedContextTest {
    private class Key(val name: String) : ContextKey
    private data class Element(override val key: ContextKey, val value: Int) : ContextElement {
        override fun toString() = (key as Key).name + value
    }

    private val a = Key("a")
    private val b = Key("b")
    private val c = Key("c")

    @Test
    fun getsFoldsAndRemovesKeys() {
        val ctx = Element(a, 1).plus(Element(b, 2)).plus(Element(c, 3))
        assertEquals(Element(b, 2), ctx.get(b))
        assertEquals("[a1, b2, c3]", ctx.toString())
        // Adding a present key replaces its element; removing down to one element leaves that element.
        assertEquals(Element(b, 5), ctx.plus(Element(b, 5)).get(b))
        assertSame(ctx, ctx.minusKey(Key("x")))
        assertEquals(Element(a, 1), ctx.minusKey(b).minusKey(c))
        assertNull(ctx.minusKey(a).get(a))
        assertEquals(Element(c, 3).plus(Element(a, 1)).plus(Element(b, 2)), ctx)
    }
}
