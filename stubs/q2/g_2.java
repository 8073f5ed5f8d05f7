// Stand-in for Play Billing BillingResult (b = responseCode, a = debugMessage)
package q2;

public final class g_2 {
    public final int b;
    public final String a;

    public g_2(int b, String a) {
        this.b = b;
        this.a = a;
    }
}
