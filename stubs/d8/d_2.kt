// Stand-in for kotlin.sequences.FilteringSequence dropping nulls (filterNotNull)
package d8

class d_2<T : Any>(private val source: Sequence<T?>) : Sequence<T> {
    override fun iterator(): Iterator<T> = source.filterNotNull().iterator()
}
