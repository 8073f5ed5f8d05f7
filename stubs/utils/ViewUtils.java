// Stand-in for kotlin.sequences.SequencesKt.elementAt
package utils;

import android.view.View;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class ViewUtils {
    public static View elementAt(Sequence<View> views, int index) {
        return SequencesKt.elementAt(views, index);
    }
}
