package app.learn;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.s0;

/**
 * Declares no fields. The constructor only passes a fixed string along.
 */
public final class HomeViewModel extends s0 {
    public HomeViewModel() {
        new a0_2().f("This is home Fragment");
    }
}
