// Stand-in for Play Billing PurchasesResponseListener
package q2;

import java.util.List;

public interface m_2 {
    void a(g_2 billingResult, List purchases);
}
