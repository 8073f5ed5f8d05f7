// Stand-in for androidx.core.hardware.display.DisplayManagerCompat (b = per-context cache, a = context)
package c0;

import android.content.Context;

import java.util.WeakHashMap;

public final class b_2 {
    public static final WeakHashMap<Context, b_2> b = new WeakHashMap<>();
    public final Context a;

    public b_2(Context a) {
        this.a = a;
    }
}
