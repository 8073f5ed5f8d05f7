// Stand-in for the Mobile Ads request-configuration parcel
package l3;

public final class t2_2 {
    public t2_2(e3.q_2 a) {
    }
}
