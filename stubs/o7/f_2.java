// Stand-in for kotlin.jvm.internal.Intrinsics (name first, value second) and kotlin.time Duration helpers (S, R, t)
package o7;

public class f_2 {
    public static void k(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void j(String expression, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void h(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static void P(String name) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static boolean b(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static long S(long value, f8.c_2 unit) {
        return f8.a_2.of(value, unit);
    }

    public static long R(int value, f8.c_2 unit) {
        return f8.a_2.of(value, unit);
    }

    public static long t(long millis) {
        return (millis << 1) + 1;
    }
}
