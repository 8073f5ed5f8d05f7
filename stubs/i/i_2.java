// Stand-in for Play Billing QueryProductDetailsParams
package i;

public final class i_2 {
    public i_2(d.b_2 builder) {
    }
}
