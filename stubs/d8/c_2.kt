// Stand-in for a sequence's iterator
package d8

class c_2<T>(source: Sequence<T>) : Iterator<T> by source.iterator()
