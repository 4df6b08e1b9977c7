package pl.wp.pocztao2.services.payments

import android.app.Activity
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.io.Closeable

/**
 * Extends Closeable, so owners must call close() to release the payment service connection.
 */
interface PaymentsController : Closeable {

    /**
     * Queries the payments client service available on the device.
     * @return [Observable] streaming the [PurchaseDetails] of each purchases update, or the [PaymentError] of a failed one.
     */
    fun observePurchases(): Observable<Result<List<PurchaseDetails>>>

    /**
     * Checks whether the payment service is available on the device.
     * @return [Single] finishing with the [PurchaseDetails] already made on success or [PaymentError] on error.
     */
    fun checkAvailability(): Single<List<PurchaseDetails>>

    /**
     * Retrieves a [List] of [Product] objects for each element of [productIds].
     */
    fun queryProductDetails(productIds: List<String>): Single<List<Product>>

    /**
     * Overlays a payments subsystem flow on the current activity.
     * @param activity Activity to overlay payments subsystem UI on.
     * @param obfuscatedAccountId Hash provided by gru in order to identify the current user.
     * @param paymentToken Payment token of the [Product] to buy.
     */
    fun launchBillingFlow(activity: Activity, obfuscatedAccountId: String, paymentToken: Any): Completable
}
