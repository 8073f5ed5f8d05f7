// Stand-in for androidx.fragment.app.Fragment's view state (view lifecycle owner, saved view registry state)
package androidx.fragment.app;

import android.os.Bundle;

public class x_2 {
    public g1_2 Y = new g1_2();
    public Bundle n;
}
