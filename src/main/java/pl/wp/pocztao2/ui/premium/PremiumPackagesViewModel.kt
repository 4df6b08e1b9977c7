/*
 * Runs the premium package purchase screen: it loads the account's available packages and matches
 * them to store product details, follows the purchases reported by the payments controller, and
 * consumes a purchase once the store marks it purchased. All screen data lives in a
 * PremiumPackagesState. Rx streams are kept in two CompositeDisposables, so fetching packages and
 * observing purchases can each be restarted on their own, while suspend work runs on the io
 * dispatcher through execute. onStart subscribes to purchases and loads packages and the
 * promotion; onStop drops both subscriptions and resets the purchase fields.
 */
package pl.wp.pocztao2.ui.premium

import android.app.Activity
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.airbnb.mvrx.hilt.AssistedViewModelFactory
import com.airbnb.mvrx.hilt.hiltMavericksViewModelFactory
import com.airbnb.mvrx.withState
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.rxSingle
import pl.wp.domain.data.model.premium.PremiumPackageId
import pl.wp.domain.feature.premium.CancelPremiumPackagePurchase
import pl.wp.domain.feature.premium.ConsumePremiumPackagePurchase
import pl.wp.domain.feature.premium.GetAccountAvailablePackages
import pl.wp.domain.feature.premium.GetPackagePromotion
import pl.wp.pocztao2.services.payments.InternalPaymentServiceError
import pl.wp.pocztao2.services.payments.ItemAlreadyOwnedError
import pl.wp.pocztao2.services.payments.PaymentConnectionError
import pl.wp.pocztao2.services.payments.PaymentServiceUnavailable
import pl.wp.pocztao2.services.payments.PaymentsController
import pl.wp.pocztao2.services.payments.UserCancelledError
import pl.wp.pocztao2.statistics.StatsService
import pl.wp.pocztao2.ui.premium.PremiumPackagesState.AvailablePackage
import pl.wp.pocztao2.ui.premium.PremiumPackagesState.PackageId
import pl.wp.pocztao2.ui.premium.PremiumPackagesState.PackagePurchase
import pl.wp.pocztao2.ui.premium.PremiumPackagesState.PackagePurchaseError
import pl.wp.pocztao2.ui.premium.PremiumPackagesState.PaymentError
import pl.wp.pocztao2.ui.premium.PremiumStatusState.PremiumStatus
import pl.wp.pocztao2.ui.premium.mapper.AccountAvailablePackagesEntityToStateMapper
import pl.wp.pocztao2.ui.premium.mapper.PackagePromotionEntityToStateMapper
import pl.wp.pocztao2.ui.premium.mapper.PackagePurchaseEntityToStateMapper
import pl.wp.pocztao2.ui.premium.mapper.PackagePurchaseErrorMapper
import pl.wp.scriptorium.logThrowableWithTag
import pl.wp.ui_shared.commons.CoroutineDispatchers
import pl.wp.ui_shared.commons.reportOnError

/**
 * Only the initial state is assisted; every other collaborator is injected by Hilt.
 */
class PremiumPackagesViewModel @AssistedInject constructor(
    @Assisted state: PremiumPackagesState,
    private val getAccountAvailablePackages: GetAccountAvailablePackages,
    private val paymentsController: PaymentsController,
    private val getPackagePromotion: GetPackagePromotion,
    private val packagePromotionEntityToStateMapper: PackagePromotionEntityToStateMapper,
    private val accountAvailablePackagesMapper: AccountAvailablePackagesEntityToStateMapper,
    private val packagePurchaseEntityToStateMapper: PackagePurchaseEntityToStateMapper,
    private val consumePremiumPackagePurchase: ConsumePremiumPackagePurchase,
    private val packagePurchaseErrorMapper: PackagePurchaseErrorMapper,
    private val cancelPremiumPackagePurchase: CancelPremiumPackagePurchase,
    private val statsService: StatsService,
    private val coroutineDispatchers: CoroutineDispatchers,
) : BaseMvRxViewModel<PremiumPackagesState>(state) {

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<PremiumPackagesViewModel, PremiumPackagesState>

    /**
     * Mavericks calls this companion to build the view model, and both overrides forward to the
     * Hilt factory, which goes through the assisted Factory above.
     */
    companion object : MavericksViewModelFactory<PremiumPackagesViewModel, PremiumPackagesState> {
        private val factory = hiltMavericksViewModelFactory<PremiumPackagesViewModel, PremiumPackagesState>()

        override fun initialState(viewModelContext: ViewModelContext): PremiumPackagesState? = factory.initialState(viewModelContext)

        override fun create(viewModelContext: ViewModelContext, state: PremiumPackagesState): PremiumPackagesViewModel? =
            factory.create(viewModelContext, state)
    }

    /**
     * Holds only the fetchPackages subscription, which is cleared before each fetch so that a
     * retry replaces the old request instead of running alongside it.
     */
    private val fetchDisposables = CompositeDisposable()

    /**
     * Holds the purchase stream subscription; it is cleared by observePurchases and by onStop.
     */
    private val purchaseDisposables = CompositeDisposable()

    init {
        // Started at construction, so changes to the selection or the purchase list are handled
        // for the whole lifetime of the view model, not only between onStart and onStop.
        observeSelectedPackagePurchase()
    }

    fun observePurchases() {
        // Clearing first keeps at most one live purchase subscription. Each emission is a Result:
        // a success replaces packagePurchases with the mapped list, and a failure goes through
        // mapPurchaseError. While the stream is loading or after it fails, async() is null and the
        // state is left unchanged, so errors thrown by the stream itself are only logged.
        purchaseDisposables.clear()
        paymentsController.observePurchases()
            .doOnError { it.logThrowableWithTag(this) }
            .map { result -> result.map { packagePurchaseEntityToStateMapper.mapAll(it) } }
            .subscribeOn(Schedulers.io())
            .execute { async ->
                async()?.let { result ->
                    result.fold(
                        onSuccess = { copy(packagePurchases = it) },
                        onFailure = { mapPurchaseError(it) }
                    )
                } ?: this
            }
            .addTo(purchaseDisposables)
    }

    fun retry() {
        fetchPackages()
    }

    fun onDialogDismiss() {
        clearPackages()
    }

    /**
     * Purchases are observed before packages are fetched, so purchase results arriving during the
     * fetch still reach the state.
     */
    fun onStart() {
        observePurchases()
        fetchPackages()
        fetchPremiumPackagePromotion()
    }

    /**
     * Clearing the selection here also stops observeSelectedPackagePurchase from acting on
     * purchases left over from before the stop.
     */
    fun onStop() {
        fetchDisposables.clear()
        purchaseDisposables.clear()
        clearPackages()
    }

    fun onDialogCancel() {
        // The request is marked as a critical failure at once. Any purchase for the selected
        // package is then cancelled by its token on io; that result never changes the state, and
        // its errors go to reportOnError.
        setState { copy(packagePurchaseRequest = Fail(PackagePurchaseError.CriticalPurchaseError())) }
        getSelectedPurchase()?.let { purchase ->
            suspend {
                cancelPremiumPackagePurchase.cancelPurchase(purchase.purchaseToken)
            }.reportOnError(this)
                .execute(coroutineDispatchers.io) { this }
        }
    }

    fun purchasePackage(activity: Activity, packageId: PackageId, premiumStatus: PremiumStatus) {
        // The analytics event is logged before the billing flow starts, whether or not the launch
        // succeeds.
        trackPurchaseEvent(premiumStatus, packageId.value)
        launchPurchase(activity, packageId)
    }

    private fun selectPackage(packageId: PackageId, onPackageChanged: (Pair<String, AvailablePackage>) -> Unit) {
        // The callback runs only when the packages have loaded successfully and one of them has
        // the given id; in any other case nothing happens. The account id is paired with the
        // matched package for the billing call.
        withState { state ->
            state.accountAvailablePackages()?.let { accountPackages ->
                accountPackages.availablePackages
                    .firstOrNull { it.id == packageId }
                    ?.let { availablePackage -> onPackageChanged(accountPackages.obfuscatedAccountId to availablePackage) }
            }
        }
    }

    fun resumePurchase(activity: Activity) {
        // If a purchase already exists for the selected package, only a Purchased one is consumed,
        // and a Pending one does nothing. The billing flow is relaunched only when no matching
        // purchase exists.
        getSelectedPurchase()?.let { selectedPurchase ->
            if (selectedPurchase.state == PackagePurchase.State.Purchased) {
                consumePackage(selectedPurchase)
            }
            return
        }
        resetAndLaunch(activity)
    }

    // Connection and internal errors can be retried; a cancelled or already owned purchase resets the request.
    private fun PremiumPackagesState.mapPurchaseError(throwable: Throwable) =
        copy(
            packagePurchaseRequest = when (throwable) {
                is PaymentConnectionError, is InternalPaymentServiceError ->
                    Fail(PackagePurchaseError.RetryablePurchaseError(throwable))
                is UserCancelledError, is ItemAlreadyOwnedError -> Uninitialized
                else -> Fail(PackagePurchaseError.CriticalPurchaseError(throwable))
            }
        )

    /**
     * A null promotion maps to null. The state receives it(), which is also null while loading or
     * after a failure.
     */
    private fun fetchPremiumPackagePromotion() {
        getPackagePromotion()
            .map { it?.let { promotion -> packagePromotionEntityToStateMapper.map(promotion) } }
            .reportOnError(this)
            .execute(coroutineDispatchers.io) {
                copy(
                    packagePromotion = it()
                )
            }
    }

    private fun getSelectedPurchase(): PackagePurchase? =
        withState(this) { state -> state.packagePurchases.findSelectedPurchase(state.selectedPackageId) }

    private fun List<PackagePurchase>.findSelectedPurchase(selectedPackageId: String?): PackagePurchase? =
        firstOrNull { it.packageId.value == selectedPackageId }

    // A pending purchase shows progress, a purchased one is consumed.
    private fun observeSelectedPackagePurchase() {
        // Fires whenever either property changes. Because launchPurchase empties packagePurchases
        // when it sets a new selection, a purchase belonging to an earlier selection cannot
        // trigger a consume here.
        onEach(
            PremiumPackagesState::selectedPackageId,
            PremiumPackagesState::packagePurchases
        ) { selectedPackageId, packagePurchases ->
            packagePurchases.findSelectedPurchase(selectedPackageId)?.let { purchase ->
                val purchaseState = purchase.state
                if (purchaseState == PackagePurchase.State.Pending) {
                    setState { copy(packagePurchaseRequest = Loading()) }
                } else if (purchaseState == PackagePurchase.State.Purchased) {
                    consumePackage(purchase)
                }
            }
        }
    }

    private fun resetAndLaunch(activity: Activity) {
        // Clears any earlier failure before relaunching. The relaunch happens only if a package is
        // still selected, so after clearPackages this only resets the request.
        setState { copy(packagePurchaseRequest = Uninitialized) }
        withState { state -> state.selectedPackageId?.let { launchPurchase(activity, PackageId(it)) } }
    }

    private fun trackPurchaseEvent(premiumStatus: PremiumStatus, packageId: String) {
        // The event prefix depends on whether premium is inactive, and the package id is appended;
        // for example, package "abc" with an Inactive status logs "a_Pakiety_kup_abc".
        if (premiumStatus == PremiumStatus.Inactive) {
            statsService.logAnalyticsEvent("a_Pakiety_kup_$packageId")
        } else {
            statsService.logAnalyticsEvent("a_Pakiety_przedluz_$packageId")
        }
    }

    private fun launchPurchase(activity: Activity, packageId: PackageId) {
        // The state is updated only after the package has been found. The result of the billing
        // flow leaves the state unchanged and errors are only logged, because purchase outcomes
        // arrive later through observePurchases.
        selectPackage(packageId) { (accountId, availablePackage) ->
            setState { copy(selectedPackageId = packageId.value, packagePurchases = emptyList()) }
            paymentsController.launchBillingFlow(activity, accountId, availablePackage.paymentToken)
                .doOnError { it.logThrowableWithTag(this) }
                .execute { this }
        }
    }

    override fun onCleared() {
        // The payments controller is closed only here, so onStop/onStart cycles keep using the
        // same controller.
        super.onCleared()
        paymentsController.close()
    }

    fun clearPackages() {
        // Resets the selection, the purchases and the request together, so no stale purchase can
        // match a new selection.
        setState {
            copy(
                selectedPackageId = null,
                packagePurchases = emptyList(),
                packagePurchaseRequest = Uninitialized
            )
        }
    }

    private fun consumePackage(packagePurchase: PackagePurchase) {
        suspend {
            // The first field of the request is passed as null. Loading and Success are copied
            // into packagePurchaseRequest as they are, a Fail is converted by
            // packagePurchaseErrorMapper, and Uninitialized leaves the state untouched.
            consumePremiumPackagePurchase.consumePurchase(
                ConsumePremiumPackagePurchase.Request(
                    null,
                    packagePurchase.packageName,
                    PremiumPackageId(packagePurchase.packageId.value),
                    packagePurchase.purchaseToken
                )
            )
        }.reportOnError(this)
            .execute(coroutineDispatchers.io) { async ->
                when (async) {
                    is Loading, is Success -> copy(packagePurchaseRequest = async)
                    is Fail -> copy(packagePurchaseRequest = Fail(packagePurchaseErrorMapper.map(async.error)))
                    else -> this
                }
            }
    }

    fun fetchPackages() {
        fetchDisposables.clear()
        // Account packages are loaded first. Their premium package ids are then queried for
        // product details, and the two results are merged by the mapper. Only errors from the
        // product query are wrapped: PaymentServiceUnavailable becomes PaymentUnavailable, and
        // anything else becomes UnknownError. Errors from the account call reach the state
        // unchanged.
        rxSingle(coroutineDispatchers.io) {
            getAccountAvailablePackages.getAvailablePackages()
        }.flatMap { accountPackages ->
            paymentsController.queryProductDetails(accountPackages.premiumPackages.map { it.id.id })
                .onErrorResumeNext { error ->
                    Single.error(
                        if (error is PaymentServiceUnavailable) {
                            PaymentError.PaymentUnavailable(error)
                        } else {
                            PaymentError.UnknownError(error)
                        }
                    )
                }
                .map { products -> accountAvailablePackagesMapper.mapAvailablePackages(accountPackages, products) }
        }
            .doOnError { it.logThrowableWithTag(this) }
            .execute { async -> copy(accountAvailablePackages = async) }
            .addTo(fetchDisposables)
    }
}
