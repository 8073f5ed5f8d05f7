// Stand-in for Play Billing QueryPurchasesParams.Builder and AcknowledgePurchaseParams.Builder (a = product type or token)
package q2;

public final class a_2 {
    public String a;
}
