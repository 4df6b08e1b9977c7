// Stand-in for the Play Billing client (see BillingClient.java): where a billing flow's outcome goes.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
