// The store behind the Play Billing client's stand-in (see BillingClient.java): its catalogue, read from
// catalogue.json beside this file, and the purchases it holds, which are none unless a test's own call sets
// them. Nothing else makes a purchase paid.
package com.android.billingclient.api;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Store {
    private static volatile List<Purchase> purchases = new ArrayList<>();

    private Store() {
    }

    /** Sets the purchases that the store holds (for a test's own call only); with none, it holds none. */
    public static void setPurchases(Purchase... held) {
        purchases = new ArrayList<>(Arrays.asList(held));
    }

    static List<Purchase> purchases() {
        return new ArrayList<>(purchases);
    }

    /** The catalogue's product of the id, or null when it has none. */
    static ProductDetails product(String productId) {
        try (InputStream in = Store.class.getResourceAsStream("catalogue.json");
             Scanner text = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A")) {
            JSONArray products = new JSONObject(text.next()).getJSONArray("products");
            for (int i = 0; i < products.length(); i++) {
                JSONObject product = products.getJSONObject(i);
                if (!product.getString("productId").equals(productId)) continue;
                return new ProductDetails(productId, product.getString("name"),
                        new ProductDetails.OneTimePurchaseOfferDetails(product.getLong("priceAmountMicros"), product.getString("priceCurrencyCode")));
            }
            return null;
        } catch (java.io.IOException | JSONException e) {
            throw new IllegalStateException("the store's catalogue can't be read", e);
        }
    }
}
