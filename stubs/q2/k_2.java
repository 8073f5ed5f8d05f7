// Stand-in for Play Billing ProductDetails (c = productId, d = productType, g = one-time formatted price,
// h = subscriptionOfferDetails)
package q2;

import java.util.List;

public final class k_2 {
    public final String c;
    public final String d;
    public final String g;
    public final List<j_2> h;

    public k_2(String c, String d, String g, List<j_2> h) {
        this.c = c;
        this.d = d;
        this.g = g;
        this.h = h;
    }
}
