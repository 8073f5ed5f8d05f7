// Stand-in for the Mobile Ads flag reader (d.c.a(flag) = the flag's value)
package l3;

public final class q_2 {
    public static final q_2 d = new q_2();
    public final q_2 c = this;

    public Object a(Object flag) {
        return ((com.google.android.gms.internal.ads.ji.Flag) flag).value;
    }
}
