/*
 * Span that applies a given Typeface object to its text rather than a font family name.
 */
package app.board;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public final class CustomTypefaceSpan extends TypefaceSpan {
    public final Typeface typeface;

    public CustomTypefaceSpan(Typeface typeface) {
        // The family name passed up is never used, since both overrides below set the typeface
        // directly.
        super("");
        this.typeface = typeface;
    }

    @Override // android.text.style.TypefaceSpan, android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint ds) {
        ds.setTypeface(this.typeface);
    }

    @Override // android.text.style.TypefaceSpan, android.text.style.MetricAffectingSpan
    public final void updateMeasureState(TextPaint paint) {
        // Setting the typeface here too makes measured widths match the drawn glyphs.
        paint.setTypeface(this.typeface);
    }
}
