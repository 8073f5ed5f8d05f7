// Stand-in for NavigationUI's bottom-bar destination listener: checks the menu item of the shown destination
package h1;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.navigation.NavigationBarView;

import java.lang.ref.WeakReference;

public final class a_2 implements NavController.OnDestinationChangedListener {
    public final WeakReference<NavigationBarView> a;

    public a_2(WeakReference<NavigationBarView> a, NavController b) {
        this.a = a;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        a(controller, destination);
    }

    public void a(NavController controller, NavDestination destination) {
        NavigationBarView view = a.get();
        if (view == null) {
            controller.removeOnDestinationChangedListener(this);
            return;
        }
        // NavigationUI returns early for a FloatingWindow destination such as a dialog; this stub
        // does not, so a dialog's id and parents are matched too.
        Menu menu = view.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            for (NavDestination d = destination; d != null; d = d.getParent()) {
                if (d.getId() == item.getItemId()) {
                    item.setChecked(true);
                }
            }
        }
    }
}
