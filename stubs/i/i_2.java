// Stand-in for Play Billing QueryProductDetailsParams
package i;

import java.util.List;

public final class i_2 {
    public final List a;

    public i_2(d.b_2 builder) {
        this.a = builder.a;
    }
}
