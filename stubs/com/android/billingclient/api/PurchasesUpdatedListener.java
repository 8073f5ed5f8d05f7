// Stand-in for Play Billing PurchasesUpdatedListener
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(q2.g_2 billingResult, List purchases);
}
