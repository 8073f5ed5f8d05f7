// Stand-in for an androidx.activity callback holder (runs its action)
package androidx.activity;

public class q_2 {
    public final Runnable k;

    public q_2(Runnable action) {
        this.k = action;
    }

    public void b() {
        k.run();
    }
}
