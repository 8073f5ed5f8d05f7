// Stand-in for kotlin.ranges.LongRange (hands on to the real one)
package b8;

import kotlin.ranges.LongRange;

public final class f_2 {
    private final LongRange range;

    public f_2(long start, long endInclusive) {
        this.range = new LongRange(start, endInclusive);
    }

    public boolean l(long value) {
        return range.contains(value);
    }
}
