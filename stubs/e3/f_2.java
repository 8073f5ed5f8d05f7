// Stand-in for Mobile Ads AdRequest
package e3;

public final class f_2 {
    public final e_2 a;

    public f_2(e_2 a) {
        this.a = a;
    }
}
