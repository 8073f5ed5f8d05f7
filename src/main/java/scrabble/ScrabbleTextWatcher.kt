/*
 * TextWatcher that uppercases a field's text and saves each edit under a preference key, using a
 * shared Boolean property as a one-shot flag to skip the next change.
 */
package scrabble

import android.text.Editable
import android.text.TextWatcher
import com.syrivex.good.luck.word.cheats2.MainActivity
import com.syrivex.good.luck.word.cheats2.ui.scrabble.ScrabbleFragment
import kotlin.reflect.KMutableProperty0

/**
 * Rack field (txt1): uppercases what is typed and keeps it under search1. A change made right
 * after ScrabbleFragment.initialized was raised is a programmatic setText and is passed over once.
 * ScrabbleTextWatcher2 does the same for the board field with its own flag and key.
 */
open class ScrabbleTextWatcher(
    val fragment: ScrabbleFragment,
    private val skipNext: KMutableProperty0<Boolean> = ScrabbleFragment.Companion::initialized,
    private val key: String = MainActivity.search1Key
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        if (skipNext.get()) {
            skipNext.set(false)
            return
        }
        val text = s.toString().uppercase()
        if (text != s.toString()) {
            // The flag is raised before replace because replace runs afterTextChanged again at
            // once. That nested call clears the flag and returns, and this call then saves, so
            // typing "ab" is shown and stored as "AB" with a single write.
            skipNext.set(true)
            s.replace(0, s.length, text)
        }
        ScrabbleFragment.preferences.edit().putString(key, text).apply()
    }
}
