// Stand-in for kotlin.text.StringsKt (V = replace with ignoreCase false, W = remove the first occurrence, Y = split,
// I = contains, L = endsWith, Z = startsWith)
package e8;

public class l_2 {
    public static boolean I(String text, String other) {
        return kotlin.text.StringsKt.contains(text, other, false);
    }

    public static boolean L(String text, String suffix) {
        return kotlin.text.StringsKt.endsWith(text, suffix, false);
    }

    public static boolean Z(String text, String prefix) {
        return kotlin.text.StringsKt.startsWith(text, prefix, false);
    }

    public static String V(String text, String oldValue, String newValue) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, false);
    }

    public static String W(String text, String token, boolean ignoreCase) {
        return kotlin.text.StringsKt.replaceFirst(text, token, "", ignoreCase);
    }

    public static java.util.List<String> Y(CharSequence text, String[] delimiters) {
        return kotlin.text.StringsKt.split(text, delimiters, false, 0);
    }
}
