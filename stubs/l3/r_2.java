// Stand-in for the FullScreenContentCallback binder wrapper
package l3;

public final class r_2 {
    public final com.google.ads.mediation.d_2 a;

    public r_2(com.google.ads.mediation.d_2 a) {
        this.a = a;
    }
}
