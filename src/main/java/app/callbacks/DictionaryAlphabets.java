/*
 * Maps a dictionary name to the string of tile letters used with it, as one read-only table built
 * when the class loads and shared through a static field.
 */
package app.callbacks;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * The class is abstract and has only a static member, so it is only a holder and is never
 * instantiated.
 */
public abstract class DictionaryAlphabets {
    /**
     * Several keys spell their accented letter as a base letter followed by a combining mark, so a
     * lookup must use that same decomposed spelling; GlobalLayoutListener compares the dictionary
     * preference with the same decomposed Español2 form. Letters inside the values are written
     * precomposed instead.
     */
    public static final Map alphabets = MapsKt.mapOf(
        new Pair<>("Sowpods", "ABCDEFGHIJKLMNOPQRSTUVWXYZ"),
        new Pair<>("Twl", "ABCDEFGHIJKLMNOPQRSTUVWXYZ"),
        new Pair<>("Enable1", "ABCDEFGHIJKLMNOPQRSTUVWXYZ"),
        new Pair<>("ODS8", "ABCDEFGHIJKLMNOPQRSTUVWXYZ"),
        new Pair<>("Espan\u0303ol1", "ABCDEFGHIJLMN\u00D1OPQRSTUVXYZ"),
        new Pair<>("Espan\u0303ol2", "ABCDEFGHIJLMN\u00D1OPQRSTUVXYZ123"),
        new Pair<>("NSF", "ABCDEFGHIJKLMNOPRSTUVWY\u00C6\u00D8\u00C5"),
        new Pair<>("Bokma\u030al", "ABCDEFGHIJKLMNOPRSTUVWY\u00C6\u00D8\u00C5"),
        new Pair<>("Dansk", "ABCDEFGHIJKLMNOPRSTUVXYZ\u00C6\u00D8\u00C5"),
        new Pair<>("Deutsch", "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00C4\u00D6\u00DC"),
        new Pair<>("Italiano", "ABCDEFGHILMNOPQRSTUVXZ"),
        new Pair<>("Opentaal", "ABCDEFGHIJKLMNOPQRSTUVWXYZ"),
        new Pair<>("Polski", "ABCDEFGHIJKLMNOPRSTUWYZ\u0141\u0104\u0118\u00D3\u015A\u017B\u0106\u0143\u0179"),
        new Pair<>("Portugue\u0302s", "ABCDEFGHIJLMNOPQRSTUVXZ\u00C7"),
        new Pair<>("Suomi", "ABCDEFGHIJKLMNOPRSTUVY\u00C4\u00D6"),
        new Pair<>("Svenska", "ABCDEFGHIJKLMNOPRSTUVXYZ\u00C5\u00C4\u00D6")
    );
}
