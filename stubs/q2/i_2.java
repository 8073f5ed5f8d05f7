// Stand-in for Play Billing ProductDetails.PricingPhase (a = formattedPrice, b = billingPeriod)
package q2;

public final class i_2 {
    public final String a;
    public final String b;

    public i_2(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
