package util;

import android.content.SharedPreferences;

/** Builds an asset path from a stored name: prefix + stored value + suffix, e.g. "Fonts/x.ttf". */
public final class FontPathBuilder {
    public static String build(SharedPreferences prefs, String key, String def, StringBuilder prefix, String suffix) {
        return prefix.append(prefs.getString(key, def)).append(suffix).toString();
    }
}
