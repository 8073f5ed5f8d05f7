// Stand-in for kotlin.time.DurationUnit (the real units by name)
package f8;

/**
 * Only two units, unlike kotlin.time.DurationUnit, which has seven, from nanoseconds to days.
 */
public enum c_2 {
    MILLISECONDS,
    MINUTES;

    public kotlin.time.DurationUnit real() {
        return kotlin.time.DurationUnit.valueOf(name());
    }
}
