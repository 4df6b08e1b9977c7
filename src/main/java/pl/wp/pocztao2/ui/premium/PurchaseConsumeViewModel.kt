package pl.wp.pocztao2.ui.premium

import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.hilt.AssistedViewModelFactory
import com.airbnb.mvrx.hilt.HiltMavericksViewModelFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.rxSingle
import pl.wp.domain.data.model.premium.ObfuscatedAccountId
import pl.wp.domain.data.model.premium.PendingPurchaseConsume
import pl.wp.domain.data.model.premium.PremiumPackageId
import pl.wp.domain.feature.premium.DeleteOutdatedPendingPurchaseConsumes
import pl.wp.domain.feature.premium.GetConsumablePendingPurchases
import pl.wp.domain.feature.premium.GetObfuscatedAccountId
import pl.wp.pocztao2.commons.background_work.base.JobScheduler
import pl.wp.pocztao2.commons.background_work.consume_purchase.ConsumePurchaseJob
import pl.wp.pocztao2.commons.background_work.consume_purchase.ConsumePurchaseParamsMapSerializer
import pl.wp.pocztao2.services.payments.PaymentsController
import pl.wp.pocztao2.services.payments.PurchaseDetails
import pl.wp.pocztao2.services.payments.PurchaseState
import pl.wp.scriptorium.logThrowableWithTag
import pl.wp.ui_shared.commons.CoroutineDispatchers
import pl.wp.ui_shared.commons.reportOnError

class PurchaseConsumeViewModel @AssistedInject constructor(
    @Assisted state: PurchaseConsumeState,
    deleteOutdatedPendingPurchaseConsumes: DeleteOutdatedPendingPurchaseConsumes,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val paymentsController: PaymentsController,
    private val getObfuscatedAccountId: GetObfuscatedAccountId,
    private val getConsumablePendingPurchases: GetConsumablePendingPurchases,
    private val jobScheduler: JobScheduler,
) : BaseMvRxViewModel<PurchaseConsumeState>(state) {

    /**
     * Runs once per instance on the io dispatcher. Errors are reported, and state stays unchanged
     * because the reducer returns this.
     */
    init {
        suspend { deleteOutdatedPendingPurchaseConsumes.deleteOutdated() }
            .reportOnError(this)
            .execute(coroutineDispatchers.io) { this }
    }

    private fun filterCompletedPurchases(
        purchases: List<PurchaseDetails>,
        obfuscatedAccountId: String?,
    ): List<PurchaseDetails> {
        // The account ids are compared with ==, so a purchase with a null id matches only when the
        // given id is also null.
        return purchases.filter { purchase ->
            purchase.obfuscatedAccountId == obfuscatedAccountId && purchase.state == PurchaseState.COMPLETED
        }
    }

    /**
     * All tokens go to the lookup in a single call. Only the purchases it returns survive, and
     * they keep their input order.
     */
    private fun filterConsumable(purchases: List<PurchaseDetails>): Single<List<PurchaseDetails>> =
        rxSingle(coroutineDispatchers.io) { getConsumablePendingPurchases.getConsumable(purchases.map { it.purchaseToken }) }
            .map { consumablePurchases ->
                filterConsumablePurchases(purchases, consumablePurchases)
            }

    private fun filterConsumablePurchases(
        purchases: List<PurchaseDetails>,
        consumablePurchases: List<PendingPurchaseConsume>,
    ): List<PurchaseDetails> {
        // A set makes each membership check constant time and merges duplicate tokens. For
        // example, purchases with tokens a, b and c checked against consumable tokens c and a
        // leave a and c.
        val consumableIds = consumablePurchases
            .map { it.purchaseToken }
            .toSet()

        return purchases.filter { purchase ->
            purchase.purchaseToken in consumableIds
        }
    }

    /**
     * Runs in the background: errors are logged, and execute keeps state unchanged because the
     * reducer returns this.
     */
    fun consumePendingPurchases() {
        consumeAllPurchases()
            .subscribeOn(Schedulers.io())
            .doOnError { it.logThrowableWithTag(this) }
            .execute { this }
    }

    private fun queryConsumePendingPurchases(): Single<List<PurchaseDetails>> {
        // zipWith waits for both results, and a failure in either one fails the whole chain. A
        // null account id throws at the !! below.
        return paymentsController.checkAvailability()
            .zipWith(
                rxSingle(coroutineDispatchers.io) {
                    getObfuscatedAccountId.getObfuscatedAccountId()
                }
            )
            .map { (purchases, accountId) ->
                filterCompletedPurchases(purchases, accountId!!.value)
            }
            .flatMap { completedPurchases ->
                filterConsumable(completedPurchases)
            }
    }

    /**
     * map is used only to schedule the jobs, and ignoreElement reduces the result to completion.
     * An empty list schedules nothing.
     */
    private fun consumeAllPurchases(): Completable {
        return queryConsumePendingPurchases()
            .map { purchases ->
                purchases.forEach { purchase ->
                    scheduleConsumeJob(purchase)
                }
            }
            .ignoreElement()
    }

    private fun scheduleConsumeJob(purchase: PurchaseDetails) {
        val params = purchase.purchaseToken

        // The purchase token is the job key, and a delay of 0 asks the job to run without waiting.
        jobScheduler.schedule(
            job = ConsumePurchaseJob::class.java,
            key = params,
            delay = 0,
            inputData = purchase.buildConsumeParams()
        )
    }

    /**
     * Arguments are passed to the serializer by position, so their order must match what toMap
     * expects.
     */
    private fun PurchaseDetails.buildConsumeParams() = ConsumePurchaseParamsMapSerializer.toMap(
        packageName,
        productId,
        purchaseToken,
        obfuscatedAccountId
    )

    override fun onCleared() {
        super.onCleared()
        // Runs after the base class cleanup, so the controller is released last.
        paymentsController.close()
    }

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<PurchaseConsumeViewModel, PurchaseConsumeState> {
        override fun create(state: PurchaseConsumeState): PurchaseConsumeViewModel
    }

    /**
     * Mavericks creates instances through the Hilt factory, which supplies the initial state to
     * the assisted Factory above.
     */
    companion object : MavericksViewModelFactory<PurchaseConsumeViewModel, PurchaseConsumeState> by HiltMavericksViewModelFactory(
        PurchaseConsumeViewModel::class.java
    )
}
