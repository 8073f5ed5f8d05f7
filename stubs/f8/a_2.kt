// Stand-in for kotlin.time.Duration held by its raw value (nanoseconds shl 1, or milliseconds shl 1 or 1); hands on to the real Duration
package f8

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.toDuration

class a_2(@JvmField val k: Long) {
    companion object {
        @JvmField
        val n = 0

        private fun decode(raw: Long): Duration =
            if (raw and 1L == 0L) (raw shr 1).nanoseconds else (raw shr 1).milliseconds

        private fun encode(duration: Duration): Long = when {
            duration == Duration.INFINITE -> Long.MAX_VALUE
            duration == -Duration.INFINITE -> -Long.MAX_VALUE + 2
            duration.inWholeNanoseconds in -4611686018426999999L..4611686018426999999L -> duration.inWholeNanoseconds shl 1
            else -> (duration.inWholeMilliseconds shl 1) + 1
        }

        @JvmStatic
        fun of(value: Long, unit: c_2): Long = encode(value.toDuration(unit.real()))

        @JvmStatic
        fun d(raw: Long): Boolean = decode(raw).isInfinite()

        @JvmStatic
        fun c(first: Long, second: Long): Int = decode(first).compareTo(decode(second))

        @JvmStatic
        fun a(millis: Long, nanos: Long): Long = encode(millis.milliseconds + nanos.nanoseconds)
    }
}
