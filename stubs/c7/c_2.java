// Stand-in for Play Billing QueryPurchasesParams
package c7;

public final class c_2 {
    public c_2(q2.a_2 builder) {
    }
}
