// Stand-in for Mobile Ads AdRequest
package e3;

public final class f_2 {
    public f_2(e_2 a) {
    }
}
