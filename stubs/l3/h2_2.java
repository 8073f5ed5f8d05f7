// Stand-in for the Mobile Ads initialisation-complete listener
package l3;

public final class h2_2 {
    public h2_2(i2_2 a) {
    }
}
