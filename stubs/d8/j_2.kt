// Stand-in for kotlin.sequences.TransformingSequence (source mapped by transform)
package d8

class j_2<T, R>(val kind: Int, val transform: (T) -> R, val source: Sequence<T>) : Sequence<R> {
    override fun iterator(): Iterator<R> = source.map(transform).iterator()
}
