/*
 * Wraps a Play Billing client in Rx streams tied to a lifecycle. onStart builds a fresh client and
 * listens for connect requests, and onStop disposes that subscription, which ends the client's
 * connection. connectOnce pushes a signal into connectSignal, and the subscription made in
 * subscribe answers it by connecting if needed and publishing the outcome on purchaseUpdates.
 * Purchase updates from the client's listener go into purchasesSubject, which purchasesStream
 * exposes once a connection succeeds. Connect requests are only answered between onStart and
 * onStop.
 */
package pl.wp.pocztao2.services.google.payments

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Provider
import pl.wp.pocztao2.services.payments.UnknownPaymentError
import pl.wp.scriptorium.logThrowableWithTag

class LifecycleAwareBillingClient(
    private val billingClientBuilderProvider: Provider<BillingClient.Builder>,
) : DefaultLifecycleObserver {
    /**
     * A BehaviorSubject, so a late subscriber to purchasesStream still gets the latest purchase
     * result; only the listener set in buildClient feeds it.
     */
    private val purchasesSubject = BehaviorSubject.create<Result<List<Purchase>>>()
    private val disposables = CompositeDisposable()
    private val connectSignal = PublishSubject.create<Unit>()
    /**
     * As a PublishSubject it reaches only subscribers present at emission, which is why
     * connectOnce subscribes before it signals.
     */
    private val purchaseUpdates = PublishSubject.create<Result<BillingClient>>()

    override fun onStart(owner: LifecycleOwner) {
        subscribe()
    }

    override fun onStop(owner: LifecycleOwner) {
        clearSubscriptions()
    }

    private fun subscribe() {
        fun innerSubject(billingClient: BillingClient) =
            connectSignal.flatMapSingle { connectDeferred(billingClient) }

        // using builds a new client on each subscribe and runs endConnection when disposables is
        // cleared. Errors are only logged, and after an error nothing answers connect signals
        // until the next onStart.
        Observable.using(
            { buildClient() },
            { innerSubject(it) },
            { it.endConnection() },
        )
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = { it.logThrowableWithTag(this) },
                onNext = purchaseUpdates::onNext,
            )
            .addTo(disposables)
    }

    private fun clearSubscriptions() {
        // clear, unlike dispose, keeps the composite usable, so a later onStart can add a new
        // subscription.
        disposables.clear()
    }

    private fun onPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.isSuccess()) {
            // A success with a null list is published as an empty list, and a failure is wrapped
            // in a Result rather than sent as an Rx error, so purchasesSubject keeps emitting.
            purchasesSubject.onNext(Result.success(purchases?.toList() ?: emptyList()))
        } else {
            purchasesSubject.onNext(Result.failure(billingResult.toThrowable()))
        }
    }

    private fun buildClient(): BillingClient {
        return billingClientBuilderProvider.get()
            .setListener { billingResult, purchases -> onPurchasesResponse(billingResult, purchases) }
            .enablePendingPurchases().build()
    }

    private fun connectDeferred(billingClient: BillingClient) =
        Single.defer { connectIfReady(billingClient) }

    private fun connectIfReady(billingClient: BillingClient): SingleSource<Result<BillingClient>> {
        // A CONNECTED client is returned at once; a client that is connecting or closed fails with
        // UnknownPaymentError instead of starting another connection.
        return when (billingClient.connectionState) {
            BillingClient.ConnectionState.DISCONNECTED ->
                connectSingle(billingClient)

            BillingClient.ConnectionState.CONNECTING, BillingClient.ConnectionState.CLOSED ->
                Single.just(Result.failure(UnknownPaymentError()))

            else -> Single.just(Result.success(billingClient))
        }
    }

    private fun connectSingle(billingClient: BillingClient): Single<Result<BillingClient>> {
        return Single.create {
            startConnection(billingClient, it)
        }
    }

    /**
     * Both setup outcomes go out as onSuccess wrapping a Result, so a failure reaches connectOnce
     * and is rethrown there by getOrThrow.
     */
    private fun startConnection(billingClient: BillingClient, emitter: SingleEmitter<Result<BillingClient>>) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.isSuccess()) {
                    emitter.onSuccess(Result.success(billingClient))
                } else {
                    emitter.onSuccess(Result.failure(billingResult.toThrowable()))
                }
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    /**
     * zipWith subscribes to purchaseUpdates before the callable fires the signal, so the reply
     * cannot be missed. Only the first outcome is taken, and a failed Result becomes an error. If
     * onStart has not run, nothing answers and the Single never emits.
     */
    fun connectOnce(): Single<BillingClient> =
        purchaseUpdates
            .firstOrError()
            .zipWith(
                Single.fromCallable { connectSignal.onNext(Unit) },
            ) { result, _ ->
                result
            }.map { it.getOrThrow() }

    /**
     * Purchases stream only after connectOnce succeeds; a connection failure ends the stream with
     * an error.
     */
    fun purchasesStream(): Observable<Result<List<Purchase>>> =
        connectOnce()
            .flatMapObservable { purchasesSubject }

    /**
     * Besides dropping the active subscription, completes purchasesSubject so purchasesStream
     * subscribers finish, and completes connectSignal.
     */
    fun release() {
        clearSubscriptions()
        purchasesSubject.onComplete()
        connectSignal.onComplete()
    }
}
