// Stand-in for androidx.fragment's FragmentViewLifecycleOwner (restores through a real SavedStateRegistryController)
package androidx.fragment.app;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;

public final class g1_2 implements SavedStateRegistryOwner {
    /**
     * Nothing in this class moves this registry, so it stays INITIALIZED, whereas the fragment
     * drives the real owner's lifecycle through its view states.
     */
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    public final Restorer p = new Restorer(SavedStateRegistryController.create(this));

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public SavedStateRegistry getSavedStateRegistry() {
        return p.controller.getSavedStateRegistry();
    }

    public static final class Restorer {
        public final SavedStateRegistryController controller;

        Restorer(SavedStateRegistryController controller) {
            this.controller = controller;
        }

        public void b(Bundle state) {
            controller.performRestore(state);
        }
    }
}
