/*
 * Consumes a premium package purchase as a background job whose Boolean result tells the worker
 * whether to retry. Instances come from the assisted Factory, which supplies the parameters for
 * each run.
 */
package pl.wp.pocztao2.commons.background_work.consume_purchase

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxCompletable
import pl.wp.domain.feature.premium.ConsumePremiumPackagePurchase
import pl.wp.pocztao2.commons.background_work.base.Job
import pl.wp.scriptorium.logThrowableWithTag
import pl.wp.ui_shared.commons.CoroutineDispatchers

class ConsumePurchaseJob @AssistedInject constructor(
    @Assisted private val params: ConsumePurchaseParams,
    private val consumePremiumPackagePurchase: ConsumePremiumPackagePurchase,
    private val coroutineDispatchers: CoroutineDispatchers,
) : Job {

    override fun execute(): Single<Boolean> =
        rxCompletable(coroutineDispatchers.io) {
            consumePremiumPackagePurchase.consumePurchase(
                request = ConsumePremiumPackagePurchase.Request(
                    obfuscatedAccountId = params.obfuscatedAccountId,
                    packageName = params.packageName,
                    packageId = params.packageId,
                    purchaseToken = params.purchaseToken
                )
            )
        }.toSingleDefault(false)
            .onErrorResumeNext(::recoverFromError)

    private fun recoverFromError(
        error: Throwable,
    ): Single<Boolean> {
        // Every error is logged before it is classified, including retryable ones.
        error.logThrowableWithTag(this)

        return when (error) {
            is ConsumePremiumPackagePurchase.Error.RetryableError -> Single.just(true)
            else -> Single.error(error)
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(params: ConsumePurchaseParams): ConsumePurchaseJob
    }
}
