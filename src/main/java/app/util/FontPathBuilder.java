/*
 * Small string helpers: two build text onto a StringBuilder, and one compares a stored board
 * preference with an expected value.
 */
package app.util;

import android.content.SharedPreferences;

import app.board.BoardHelper;

/** String helpers for asset paths and preference keys. */
public final class FontPathBuilder {
    /** prefix + the preference value + suffix, e.g. "Fonts/" + name + ".ttf". */
    public static String buildPath(SharedPreferences prefs, String key, String defaultValue, StringBuilder prefix, String suffix) {
        // The prefix builder is changed in place, so reusing "Fonts/" for files a then b gives
        // "Fonts/a.ttfb.ttf" on the second call.
        prefix.append(prefs.getString(key, defaultValue));
        prefix.append(suffix);
        return prefix.toString();
    }

    public static StringBuilder keyBuilder(String text, char separator) {
        // keyBuilder("font", '_') gives a builder holding "font_".
        StringBuilder builder = new StringBuilder(text);
        builder.append(separator);
        return builder;
    }

    /** Whether the board preference key holds expected. */
    public static boolean prefEquals(String key, String defaultValue, String expected) {
        // Calling equals on expected means a missing or null stored value gives false rather than
        // throwing.
        return expected.equals(BoardHelper.getSharedPref().getString(key, defaultValue));
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
