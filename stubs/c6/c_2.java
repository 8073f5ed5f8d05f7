// Stand-in for a merged lambda class: 2 = NavigationUI's bottom-bar item listener
// (onNavDestinationSelected), 15 = the acknowledge-purchase result listener
package c6;

import android.util.Log;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationBarView;

public final class c_2 implements NavigationBarView.OnItemSelectedListener {
    public final Object l;

    /**
     * The selector k is dropped, so every instance is both the bottom-bar listener and the
     * acknowledge listener.
     */
    public c_2(int k, Object l) {
        this.l = l;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return NavigationUI.onNavDestinationSelected(item, (NavController) l);
    }

    /** AcknowledgePurchaseResponseListener.onAcknowledgePurchaseResponse */
    public void e(q2.g_2 result) {
        Log.d("BillingClient", "Acknowledge result: " + result.b);
    }
}
