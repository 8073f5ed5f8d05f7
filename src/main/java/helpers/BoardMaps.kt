/*
 * Re-keys DictionaryAlphabets once, on first use, by appending "1" to each dictionary name, so the
 * letters of "Twl" also sit under "Twl1".
 */
package helpers

import app.callbacks.DictionaryAlphabets

/**
 * Per dictionary, under "<dictionary>1": the letters its board and rack take, in the order of
 * DictionaryAlphabets.
 */
object BoardMaps {
    @JvmField val maps: Map<String, String> =
        (DictionaryAlphabets.alphabets as Map<*, *>).entries.associate { (it.key as String) + "1" to it.value as String }
}
