package scrabble

import com.syrivex.good.luck.word.cheats2.MainActivity
import com.syrivex.good.luck.word.cheats2.ui.scrabble.ScrabbleFragment

/** Board field (txt2): the rack field's watcher over initialized2 and search2. */
class ScrabbleTextWatcher2(fragment: ScrabbleFragment) :
    ScrabbleTextWatcher(fragment, ScrabbleFragment.Companion::initialized2, MainActivity.search2Key)
