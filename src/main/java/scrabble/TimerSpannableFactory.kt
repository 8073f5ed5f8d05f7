package scrabble

import com.syrivex.good.luck.word.cheats2.ui.scrabble.ScrabbleFragment

/**
 * Spannable text of the search countdown label: the same cart glyph styling as the purchase title.
 */
class TimerSpannableFactory(fragment: ScrabbleFragment) : EndSpannableFactory(fragment)
