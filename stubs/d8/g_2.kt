// Stand-in for kotlin.sequences.SequencesKt (I0 = elementAt)
package d8

object g_2 {
    @JvmStatic
    fun <T> I0(items: Sequence<T>, index: Int): T = items.elementAt(index)
}
