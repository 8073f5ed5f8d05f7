// Stand-in for kotlin.sequences.TransformingSequence (source mapped by transform)
package d8

class j_2<T, R>(kind: Int, private val transform: (T) -> R, private val source: Sequence<T>) : Sequence<R> {
    override fun iterator(): Iterator<R> = source.map(transform).iterator()
}
