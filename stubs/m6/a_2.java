// Stand-in for Crashlytics' settings: upload rate per minute (d), backoff base (e), backoff step seconds (f)
package m6;

public final class a_2 {
    public final double d;
    public final double e;
    public final int f;

    public a_2(double d, double e, int f) {
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
