// Stand-in for DisplayManagerCompat's API-17 helper (a = DisplayManager.getDisplay)
package c0;

import android.hardware.display.DisplayManager;
import android.view.Display;

public final class a_2 {
    public static Display a(DisplayManager displayManager, int displayId) {
        return displayManager.getDisplay(displayId);
    }
}
