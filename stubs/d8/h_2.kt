// Stand-in for kotlin.sequences.SequencesKt / ArraysKt (C0 = generateSequence(seed, next), G0 = toMutableList, z0 = collectionSizeOrDefault(10), D0 = joinToString)
package d8

object h_2 {
    @JvmStatic
    fun <T : Any> C0(seed: T?, next: (T) -> T?): Sequence<T> = generateSequence(seed, next)

    @JvmStatic
    fun <T> G0(items: Array<out T>): MutableList<T> = items.toMutableList()

    @JvmStatic
    fun z0(items: Iterable<*>): Int = if (items is Collection<*>) items.size else 10

    @JvmStatic
    fun D0(items: Array<*>, separator: String): String = items.joinToString(separator)
}
