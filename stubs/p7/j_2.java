// Stand-in for kotlin.collections.CollectionsKt (T0 = sorted, Q0 = maxOrThrow, M0 = joinToString)
package p7;

import java.util.List;

public class j_2 {
    public static <T extends Comparable<? super T>> List<T> T0(Iterable<? extends T> items) {
        return kotlin.collections.CollectionsKt.sorted(items);
    }

    public static <T extends Comparable<? super T>> T Q0(Iterable<? extends T> items) {
        return kotlin.collections.CollectionsKt.maxOrThrow(items);
    }

    public static String M0(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix, Object transform, int mask) {
        return kotlin.collections.CollectionsKt.joinToString(items, separator == null ? ", " : separator, prefix == null ? "" : prefix,
                postfix == null ? "" : postfix, -1, "...", null);
    }
}
