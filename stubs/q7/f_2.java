// Stand-in for kotlin.ranges coerceIn over the Duration millisecond range
package q7;

public final class f_2 {
    public static long k(long value) {
        return kotlin.ranges.RangesKt.coerceIn(value, -4611686018427387903L, 4611686018427387903L);
    }
}
