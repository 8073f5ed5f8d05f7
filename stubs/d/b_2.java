// Stand-in for Play Billing QueryProductDetailsParams.Builder (q = setProductList)
package d;

import java.util.List;

public final class b_2 {
    public b_2(a_2 unused) {
    }

    /**
     * Ignores the list, whereas Play Billing's setProductList keeps it for the query.
     */
    public b_2 q(List products) {
        return this;
    }
}
