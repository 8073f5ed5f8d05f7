// Stand-in for Play Billing ProductDetails.SubscriptionOfferDetails (a = offerToken, b.l = pricing phases)
package q2;

import java.util.List;

public final class j_2 {
    public static final class Phases {
        public final List<i_2> l;

        public Phases(List<i_2> l) {
            this.l = l;
        }
    }

    public final String a;
    public final Phases b;

    public j_2(String a, List<i_2> phases) {
        this.a = a;
        this.b = new Phases(phases);
    }
}
