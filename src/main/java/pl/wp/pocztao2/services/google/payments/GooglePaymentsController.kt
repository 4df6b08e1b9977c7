/*
 * Implements PaymentsController on top of the Play Billing library for one-time (INAPP) products.
 * Each request first waits for the lifecycle-aware client to connect. It then wraps the library's
 * callback or direct result in an RxJava Single or Completable, turning failed BillingResults into
 * typed errors. Product details become Product values that keep the raw ProductDetails, which
 * later comes back as the paymentToken for a purchase. Queried or streamed purchases become
 * PurchaseDetails, dropping entries that lack required fields. The controller ties the client to a
 * Lifecycle on creation, and close detaches and releases it.
 */
package pl.wp.pocztao2.services.google.payments

import android.app.Activity
import androidx.lifecycle.Lifecycle
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.math.BigDecimal
import java.util.Currency
import pl.wp.pocztao2.services.payments.PaymentsController
import pl.wp.pocztao2.services.payments.Product
import pl.wp.pocztao2.services.payments.PurchaseDetails
import pl.wp.pocztao2.services.payments.PurchaseState
import pl.wp.scriptorium.logThrowableWithTag

class GooglePaymentsController(
    private val lifecycle: Lifecycle,
    private val billingClient: LifecycleAwareBillingClient,
    private val queryBuildersCreator: PaymentQueryBuildersCreator
) : PaymentsController {

    /**
     * Registering here makes the client follow lifecycle events from construction on; close
     * reverses it.
     */
    init {
        lifecycle.addObserver(billingClient)
    }

    /**
     * Resolves to the user's owned one-time purchases mapped to PurchaseDetails; a failed
     * connection or query fails the Single instead.
     */
    override fun checkAvailability(): Single<List<PurchaseDetails>> =
        billingClient.connectOnce()
            .flatMap(::startPurchaseQuery)
            .map(::mapPurchaseDetails)

    override fun queryProductDetails(productIds: List<String>): Single<List<Product>> {
        return billingClient.connectOnce()
            .flatMap { client -> queryProducts(productIds, client) }
    }

    /**
     * paymentToken must be a ProductDetails, such as the one kept in a Product from
     * queryProductDetails. The cast in startPurchase throws otherwise, and the Completable fails.
     */
    override fun launchBillingFlow(activity: Activity, obfuscatedAccountId: String, paymentToken: Any): Completable {
        return billingClient.connectOnce()
            .flatMapCompletable { billingClient -> startPurchase(activity, obfuscatedAccountId, paymentToken, billingClient) }
    }

    /**
     * Unlike the other calls, this does not wait for connectOnce; it maps whatever the client's
     * purchase stream emits.
     */
    override fun observePurchases(): Observable<Result<List<PurchaseDetails>>> =
        billingClient.purchasesStream()
            .map(::mapPurchasesResult)

    /**
     * Reverses init: lifecycle callbacks to the client stop first, then the client is released.
     */
    override fun close() {
        lifecycle.removeObserver(billingClient)
        billingClient.release()
    }

    /**
     * Products that fail mapping in toProducts are left out of the returned list, not reported as
     * errors.
     */
    private fun queryProducts(productIds: List<String>, billingClient: BillingClient): Single<List<Product>> {
        return fetchProductDetails(billingClient, productIds)
            .map(::mapProductDetails)
    }

    private fun startPurchase(
        activity: Activity,
        obfuscatedAccountId: String,
        paymentToken: Any,
        billingClient: BillingClient
    ): Completable {
        return createPurchaseFlow(
            billingClient,
            activity,
            obfuscatedAccountId,
            paymentToken as ProductDetails
        )
    }

    private fun startPurchaseQuery(billingClient: BillingClient) =
        queryPurchases(billingClient)

    /**
     * Only INAPP purchases are queried, so subscriptions never appear in the result. Single.create
     * defers the query until subscription and hands the callback's outcome to the subscriber.
     */
    fun queryPurchases(billingClient: BillingClient): Single<List<Purchase>> =
        Single.create { emitter ->
            billingClient.queryPurchasesAsync(
                queryBuildersCreator.createQueryPurchasesBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            ) { billingResult, purchases ->
                emitPurchases(emitter, billingResult, purchases)
            }
        }

    /**
     * Exactly one of onSuccess or onError is called per callback, as a Single requires.
     */
    private fun emitPurchases(
        emitter: SingleEmitter<List<Purchase>>,
        billingResult: BillingResult,
        productResults: MutableList<Purchase>
    ) {
        if (billingResult.isSuccess()) {
            emitter.onSuccess(productResults)
        } else {
            emitter.onError(billingResult.toThrowable())
        }
    }

    /**
     * Like the purchase query, nothing is sent to the library until the Single is subscribed.
     */
    fun fetchProductDetails(
        billingClient: BillingClient,
        productIds: List<String>
    ): Single<List<ProductDetails>> =
        Single.create { emitter ->
            emitProductDetailsQuery(
                productIds,
                billingClient,
                emitter
            )
        }

    private fun emitProductDetailsQuery(
        productIds: List<String>,
        billingClient: BillingClient,
        emitter: SingleEmitter<List<ProductDetails>>
    ) {
        // Each id becomes one product entry typed INAPP, matching the purchase query.
        val params = queryBuildersCreator.createQueryProductDetailsBuilder()
            .setProductList(productIds.map { productId ->
                queryBuildersCreator.createProductBuilder()
                    .setProductId(productId)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            })
            .build()

        billingClient.queryProductDetailsAsync(params) { billingResult, productResults ->
            emitProductDetails(emitter, billingResult, productResults)
        }
    }

    private fun emitProductDetails(
        emitter: SingleEmitter<List<ProductDetails>>,
        billingResult: BillingResult,
        productResults: MutableList<ProductDetails>
    ) {
        if (billingResult.isSuccess()) {
            emitter.onSuccess(productResults)
        } else {
            emitter.onError(billingResult.toThrowable())
        }
    }

    /**
     * Completable.create defers the launch until subscription, so it runs only after connectOnce
     * has delivered a connected client.
     */
    fun createPurchaseFlow(
        billingClient: BillingClient,
        activity: Activity,
        obfuscatedAccountId: String,
        productDetails: ProductDetails
    ): Completable =
        Completable.create { emitter ->
            emitBillingFlowLaunch(
                productDetails,
                obfuscatedAccountId,
                billingClient,
                activity,
                emitter
            )
        }

    private fun emitBillingFlowLaunch(
        productDetails: ProductDetails,
        obfuscatedAccountId: String,
        billingClient: BillingClient,
        activity: Activity,
        emitter: CompletableEmitter
    ) {
        val productDetailsParamsList =
            listOf(queryBuildersCreator.createProductDetailsParamsBuilder().setProductDetails(productDetails).build())
        val params = queryBuildersCreator.createBillingFlowParamsBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .setObfuscatedAccountId(obfuscatedAccountId)
            .build()

        // launchBillingFlow returns at once with whether the flow could start. Completion means
        // the purchase screen was launched, not that the user paid; the outcome is not awaited
        // here.
        val billingResult = billingClient.launchBillingFlow(activity, params)

        if (billingResult.isSuccess()) {
            emitter.onComplete()
        } else {
            emitter.onError(billingResult.toThrowable())
        }
    }

    private fun mapProductDetails(productDetails: List<ProductDetails>): List<Product> =
        productDetails.toProducts()

    /**
     * With mapNotNull and the catch, a product missing a one-time offer, id, name or currency is
     * logged and left out instead of failing the whole list. Currency.getInstance also throws
     * IllegalArgumentException for an unknown currency code, so such products are dropped too.
     */
    fun List<ProductDetails>.toProducts(): List<Product> =
        mapNotNull { product ->
            try {
                // Without a one-time offer there is no price to read, so the product is skipped.
                val offerDetails = product.oneTimePurchaseOfferDetails
                    ?: throw IllegalArgumentException("Required value was null.")
                // A scale of 6 divides the micros by one million, so 4990000 becomes 4.990000 in
                // the offer's currency. The raw ProductDetails goes in last so it can later serve
                // as the paymentToken.
                Product(
                    product.productId ?: throw IllegalArgumentException(
                        "Required value was null."
                    ),
                    product.name ?: throw IllegalArgumentException(
                        "Required value was null."
                    ),
                    // The price amount is given in micros
                    BigDecimal.valueOf(offerDetails.priceAmountMicros, 6),
                    Currency.getInstance(
                        offerDetails.priceCurrencyCode ?: throw IllegalArgumentException(
                            "Required value was null."
                        )
                    ),
                    product
                )
            } catch (exception: IllegalArgumentException) {
                exception.logThrowableWithTag(this@GooglePaymentsController)
                null
            }
        }

    private fun mapPurchaseDetails(list: List<Purchase>): List<PurchaseDetails> =
        list.toPurchaseDetails()

    /**
     * Result.map converts only success values; a failure Result passes through unchanged.
     */
    private fun mapPurchasesResult(result: Result<List<Purchase>>): Result<List<PurchaseDetails>> =
        result.map { list -> list.toPurchaseDetails() }

    fun List<Purchase>.toPurchaseDetails(): List<PurchaseDetails> =
        mapNotNull { purchase ->
            try {
                PurchaseDetails(
                    productId = purchase.products.firstOrNull()
                        ?: throw IllegalArgumentException("Required value was null."),
                    purchaseToken = purchase.purchaseToken ?: throw IllegalArgumentException(
                        "Required value was null."
                    ),
                    packageName = purchase.packageName ?: throw IllegalArgumentException(
                        "Required value was null."
                    ),
                    obfuscatedAccountId = purchase.accountIdentifiers?.obfuscatedAccountId ?: throw IllegalArgumentException(
                        "Required value was null."
                    ),
                    state = when (purchase.purchaseState) {
                        // PURCHASED maps to COMPLETED and PENDING to PENDING; any other state
                        // becomes UNKNOWN.
                        Purchase.PurchaseState.PURCHASED -> PurchaseState.COMPLETED
                        Purchase.PurchaseState.PENDING -> PurchaseState.PENDING
                        else -> PurchaseState.UNKNOWN
                    }
                )
            } catch (exception: IllegalArgumentException) {
                exception.logThrowableWithTag(this@GooglePaymentsController)
                null
            }
        }

    private companion object
}
