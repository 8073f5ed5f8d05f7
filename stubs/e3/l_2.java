// Stand-in for Mobile Ads LoadAdError (m = message)
package e3;

public final class l_2 {
    public final Object m;

    public l_2(Object m) {
        this.m = m;
    }
}
