/*
 * Hands out fresh, empty Play Billing parameter builders: for the purchase flow, for per-product
 * entries in that flow, for product detail queries, for single products within such a query, and
 * for purchase queries. Each call returns a new builder, so callers never share one.
 */
package pl.wp.pocztao2.services.google.payments

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

class PaymentQueryBuildersCreator {
    fun createBillingFlowParamsBuilder(): BillingFlowParams.Builder =
        BillingFlowParams.newBuilder()

    fun createProductDetailsParamsBuilder(): BillingFlowParams.ProductDetailsParams.Builder =
        BillingFlowParams.ProductDetailsParams.newBuilder()

    fun createQueryProductDetailsBuilder(): QueryProductDetailsParams.Builder =
        QueryProductDetailsParams.newBuilder()

    fun createProductBuilder(): QueryProductDetailsParams.Product.Builder =
        QueryProductDetailsParams.Product.newBuilder()

    fun createQueryPurchasesBuilder(): QueryPurchasesParams.Builder =
        QueryPurchasesParams.newBuilder()
}
