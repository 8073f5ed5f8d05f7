/*
 * Comparator whose key is chosen once by mode; rows need a String at 0 and, outside modes 9 to 16,
 * an Int at 2, or a cast throws ClassCastException.
 */
package sorting

/**
 * Orders result rows (word, blank letters, score) ascending; callers reverse it for descending
 * order. Modes 9 to 12 compare the word, 13 to 16 its length, every other mode the Int score at
 * index 2.
 */
class SortComparator(val mode: Int) : Comparator<Array<out Any?>> {
    override fun compare(a: Array<out Any?>, b: Array<out Any?>): Int {
        return when (mode) {
            9, 10, 11, 12 -> (a[0] as String).compareTo(b[0] as String)
            13, 14, 15, 16 -> (a[0] as String).length.compareTo((b[0] as String).length)
            else -> (a[2] as Int).compareTo(b[2] as Int)
        }
    }
}
