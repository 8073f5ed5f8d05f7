package scrabble

import android.text.Editable
import android.text.TextWatcher
import com.syrivex.good.luck.word.cheats2.MainActivity
import com.syrivex.good.luck.word.cheats2.ui.scrabble.ScrabbleFragment

/**
 * Rack field (txt1): uppercases what is typed and keeps it under search1. A change made right
 * after ScrabbleFragment.initialized was raised is a programmatic setText and is passed over once.
 */
class ScrabbleTextWatcher(val fragment: ScrabbleFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        if (ScrabbleFragment.initialized) {
            ScrabbleFragment.initialized = false
            return
        }
        val text = s.toString().uppercase()
        if (text != s.toString()) {
            ScrabbleFragment.initialized = true
            s.replace(0, s.length, text)
        }
        ScrabbleFragment.preferences.edit().putString(MainActivity.search1Key, text).apply()
    }
}
