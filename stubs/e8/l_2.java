// Stand-in for kotlin.text.StringsKt (V = replace with ignoreCase false, W = remove the first occurrence, Y = split)
package e8;

public class l_2 {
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
