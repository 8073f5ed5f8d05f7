package util;

import android.content.SharedPreferences;

/** Builds an asset path from a stored name: prefix + stored value + suffix, e.g. "Fonts/x.ttf". */
public final class FontPathBuilder {
    public static String build(SharedPreferences prefs, String key, String def, StringBuilder prefix, String suffix) {
        return prefix.append(prefs.getString(key, def)).append(suffix).toString();
    }

    /** Whether the board screen's stored value under key (def when unset) equals expected. */
    public static boolean preferenceEquals(String key, String def, String expected) {
        return expected.equals(app.board.BoardHelper.getSharedPref().getString(key, def));
    }
}
