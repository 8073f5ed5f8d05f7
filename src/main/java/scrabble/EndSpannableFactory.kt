/*
 * Spannable.Factory that wraps each text it is given and sets the icon typeface on one character,
 * the glyph found between two spaces.
 */
package scrabble

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import app.board.CustomTypefaceSpan
import app.callbacks.FontGlyphMap
import com.syrivex.good.luck.word.cheats2.ui.scrabble.ScrabbleFragment

/**
 * Spannable text of the purchase view's countdown title ("⏳ 5 q Purchase"): the "q" between the
 * seconds and the word is drawn with the app's icon font, where it is the cart glyph.
 */
open class EndSpannableFactory(val fragment: ScrabbleFragment) : Spannable.Factory() {
    override fun newSpannable(source: CharSequence): Spannable {
        val spannable = SpannableString(source)
        // indexOf finds the glyph with its spaces, and +1 skips the leading space. In "⏳ 5 q
        // Purchase" the match " q " starts at 3, so the span covers index 4. With no match,
        // indexOf gives -1 and the span falls on index 0.
        val glyph = source.indexOf(" " + FontGlyphMap.glyphs["font_cart"] + " ") + 1
        val typeface = Typeface.createFromAsset(fragment.requireContext().assets, "Fonts/" + FontGlyphMap.glyphs["font"] + ".ttf")
        spannable.setSpan(CustomTypefaceSpan(typeface), glyph, glyph + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }
}
