// Stand-in for the Play Billing client (see BillingClient.java): a purchase that the store holds. Only a
// test's own call makes one (Store.setPurchases).
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class Purchase {
    public interface PurchaseState {
        int PURCHASED = 1;
        int PENDING = 2;
    }

    private final String productId;
    private final String purchaseToken;
    private final String packageName;
    private final AccountIdentifiers accountIdentifiers;
    private final int purchaseState;

    /**
     * Takes the fields directly, whereas Play Billing's public Purchase constructor takes the
     * purchase's JSON and signature.
     */
    public Purchase(String productId, String purchaseToken, String packageName, String obfuscatedAccountId, int purchaseState) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.packageName = packageName;
        this.accountIdentifiers = obfuscatedAccountId == null ? null : new AccountIdentifiers(obfuscatedAccountId);
        this.purchaseState = purchaseState;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getPackageName() {
        return packageName;
    }

    public AccountIdentifiers getAccountIdentifiers() {
        return accountIdentifiers;
    }

    public int getPurchaseState() {
        return purchaseState;
    }
}
