// Stand-in for the Play Billing client (com.android.billingclient:billing): the store is a host that is not
// rebuilt here. It connects at once; it answers the product details of the ids asked from the store's
// catalogue (Store, catalogue.json beside it); its billing flow ends unpaid (the user cancelled) and it reports
// no purchases, unless a test's own call has set one (Store.setPurchases). It answers at once, on the
// caller's thread. See README "Stand-ins".
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    public interface BillingResponseCode {
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
        int NETWORK_ERROR = 12;
    }

    public interface ConnectionState {
        int DISCONNECTED = 0;
        int CONNECTING = 1;
        int CONNECTED = 2;
        int CLOSED = 3;
    }

    public interface ProductType {
        String INAPP = "inapp";
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private final PurchasesUpdatedListener listener;
    private volatile int connectionState = ConnectionState.DISCONNECTED;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public int getConnectionState() {
        return connectionState;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        connectionState = ConnectionState.CONNECTED;
        stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
    }

    public void endConnection() {
        connectionState = ConnectionState.CLOSED;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener answer) {
        BillingResult result = connected();
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            ProductDetails details = isOk(result) && ProductType.INAPP.equals(product.productType) ? Store.product(product.productId) : null;
            if (details != null) found.add(details);
        }
        answer.onProductDetailsResponse(result, found);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener answer) {
        BillingResult result = connected();
        List<Purchase> owned = isOk(result) && ProductType.INAPP.equals(params.productType) ? Store.purchases() : new ArrayList<>();
        answer.onQueryPurchasesResponse(result, owned);
    }

    /** The store's purchase screen opens; it ends with the set purchase of the product, else cancelled by the user. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult launched = connected();
        if (!isOk(launched)) return launched;
        String productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
        List<Purchase> paid = new ArrayList<>();
        for (Purchase purchase : Store.purchases()) {
            if (purchase.getProducts().contains(productId)) paid.add(purchase);
        }
        if (paid.isEmpty()) listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
        else listener.onPurchasesUpdated(result(BillingResponseCode.OK), paid);
        return launched;
    }

    private BillingResult connected() {
        return connectionState == ConnectionState.CONNECTED
                ? result(BillingResponseCode.OK)
                : new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
    }

    private static boolean isOk(BillingResult result) {
        return result.getResponseCode() == BillingResponseCode.OK;
    }

    private static BillingResult result(int responseCode) {
        return new BillingResult(responseCode, "");
    }
}
