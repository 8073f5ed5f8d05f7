// Stand-in for androidx.activity.FullyDrawnReporter's report step (runs its report action)
package androidx.activity;

public class l_2 {
    public final Runnable k;

    public l_2(Runnable report) {
        this.k = report;
    }

    public static void a(l_2 reporter) {
        reporter.k.run();
    }
}
