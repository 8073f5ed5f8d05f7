// Stand-in for kotlin.text.StringsKt (I = contains, L = endsWith)
package e8;

public class l_2 {
    public static boolean I(String text, String other) {
        return kotlin.text.StringsKt.contains(text, other, false);
    }

    public static boolean L(String text, String suffix) {
        return kotlin.text.StringsKt.endsWith(text, suffix, false);
    }
}
