// Stand-in for kotlin.collections.CollectionsKt (Q0 = maxOrThrow)
package p7;

public class j_2 {
    public static <T extends Comparable<? super T>> T Q0(Iterable<? extends T> items) {
        return kotlin.collections.CollectionsKt.maxOrThrow(items);
    }
}
