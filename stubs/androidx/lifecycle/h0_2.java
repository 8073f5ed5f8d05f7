// Stand-in for androidx.lifecycle.ProcessLifecycleOwner's counters and its real LifecycleRegistry
package androidx.lifecycle;

public final class h0_2 implements LifecycleOwner {
    public static final h0_2 s = new h0_2();

    public int k;
    public int l;
    public boolean m = true;
    public boolean n = true;
    /**
     * Nothing here drives this registry, whereas activity lifecycle callbacks move the real
     * owner's registry.
     */
    public final LifecycleRegistry p = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return p;
    }
}
