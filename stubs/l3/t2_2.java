// Stand-in for the Mobile Ads request-configuration parcel
package l3;

public final class t2_2 {
    public final e3.q_2 a;

    public t2_2(e3.q_2 a) {
        this.a = a;
    }
}
