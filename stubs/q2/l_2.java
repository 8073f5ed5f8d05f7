// Stand-in for Play Billing ProductDetailsResponseListener
package q2;

import java.util.ArrayList;

public interface l_2 {
    void g(g_2 billingResult, ArrayList productDetailsList);
}
