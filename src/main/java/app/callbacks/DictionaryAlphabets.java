package app.callbacks;

import java.util.Map;

/**
 * Keys are dictionary names and values list the letters of that dictionary, in order.
 */
public abstract class DictionaryAlphabets {
    /**
     * Several keys spell accents with combining marks (n + U+0303, a + U+030A, e + U+0302), so a
     * lookup using precomposed ñ, å or ê will not match.
     */
    public static final Map alphabets = p7.o_2.x0(
        new o7.d_2("Sowpods", "ABCDEFGHIJKLMNOPQRSTUVWXYZ"),
        new o7.d_2("Twl", "ABCDEFGHIJKLMNOPQRSTUVWXYZ"),
        new o7.d_2("Enable1", "ABCDEFGHIJKLMNOPQRSTUVWXYZ"),
        new o7.d_2("ODS8", "ABCDEFGHIJKLMNOPQRSTUVWXYZ"),
        new o7.d_2("Espan\u0303ol1", "ABCDEFGHIJLMN\u00D1OPQRSTUVXYZ"),
        new o7.d_2("Espan\u0303ol2", "ABCDEFGHIJLMN\u00D1OPQRSTUVXYZ123"),
        new o7.d_2("NSF", "ABCDEFGHIJKLMNOPRSTUVWY\u00C6\u00D8\u00C5"),
        new o7.d_2("Bokma\u030al", "ABCDEFGHIJKLMNOPRSTUVWY\u00C6\u00D8\u00C5"),
        new o7.d_2("Dansk", "ABCDEFGHIJKLMNOPRSTUVXYZ\u00C6\u00D8\u00C5"),
        new o7.d_2("Deutsch", "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00C4\u00D6\u00DC"),
        new o7.d_2("Italiano", "ABCDEFGHILMNOPQRSTUVXZ"),
        new o7.d_2("Opentaal", "ABCDEFGHIJKLMNOPQRSTUVWXYZ"),
        new o7.d_2("Polski", "ABCDEFGHIJKLMNOPRSTUWYZ\u0141\u0104\u0118\u00D3\u015A\u017B\u0106\u0143\u0179"),
        new o7.d_2("Portugue\u0302s", "ABCDEFGHIJLMNOPQRSTUVXZ\u00C7"),
        new o7.d_2("Suomi", "ABCDEFGHIJKLMNOPRSTUVY\u00C4\u00D6"),
        new o7.d_2("Svenska", "ABCDEFGHIJKLMNOPRSTUVXYZ\u00C5\u00C4\u00D6")
    );
}
