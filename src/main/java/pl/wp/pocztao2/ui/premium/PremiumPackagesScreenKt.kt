/*
 * Renders the premium packages purchase screen from two Mavericks view models: a screen-scoped one
 * for packages, purchases and payment dialogs, and an activity-scoped one for the user's premium
 * status. PremiumPackagesScreen ties the packages view model to lifecycle start and stop,
 * refetches packages whenever the premium status changes, and provides date formatting, price
 * formatting and a context, all built for one Polish locale. ScreenContent chooses between a
 * payment-unavailable view and the package list. PackagesWithBenefits lays out the packages above
 * the benefits with fixed spacers.
 */
package pl.wp.pocztao2.ui.premium

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import com.airbnb.mvrx.compose.mavericksViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import pl.wp.pocztao2.R
import pl.wp.pocztao2.statistics.StatsService
import pl.wp.pocztao2.ui.notifications.toasts.info.InfoToast
import pl.wp.pocztao2.ui.notifications.toasts.info.ToastCreator
import pl.wp.pocztao2.ui.premium.component.BenefitsSection
import pl.wp.pocztao2.ui.premium.component.PackagePaymentDialogs
import pl.wp.pocztao2.ui.premium.component.PackagesSection
import pl.wp.pocztao2.ui.premium.component.PaymentUnavailable
import pl.wp.pocztao2.ui.premium.component.PremiumExpirationInfoBar
import pl.wp.pocztao2.ui.utils.LifecycleEvents
import pl.wp.pocztao2.ui.utils.LifecycleEventsScope
import pl.wp.pocztao2.ui.utils.LocalDateFormatter
import pl.wp.pocztao2.ui.utils.LocalPriceFormatter
import pl.wp.pocztao2.ui.utils.findActivity
import pl.wp.pocztao2.ui.utils.rememberContextWithLocale
import pl.wp.pocztao2.ui.utils.rememberDateFormatter
import pl.wp.pocztao2.ui.utils.rememberPolishLocale
import pl.wp.pocztao2.ui.utils.rememberPriceFormatter
import pl.wp.ui_shared.components.Spacer24
import pl.wp.ui_shared.components.Spacer32
import pl.wp.ui_shared.components.Spacer8
import pl.wp.ui_shared.theme.AppTheme

/**
 * The isEnabled flag is passed on as isExtend. ScreenContent sets it to true only when the premium
 * status is Active.
 */
@Composable
fun PackagesWithBenefits(
    state: PremiumPackagesState,
    isEnabled: Boolean,
    onRetry: () -> Unit,
    onPackageSelected: (PremiumPackagesState.PackageId) -> Unit
) {
    Spacer24()
    PackagesSection(
        accountPackages = state.accountAvailablePackages,
        promotedPackage = state.packagePromotion,
        isExtend = isEnabled,
        modifier = Modifier.fillMaxWidth().testTag("PremiumPackages"),
        onRetryFetchPackages = onRetry,
        onSelectPackage = onPackageSelected
    )
    Spacer32()
    BenefitsSection(modifier = Modifier.testTag("PremiumPackageBenefits"))
    Spacer8()
}

@Composable
fun PremiumPackagesScreen(
    viewModel: PremiumPackagesViewModel = mavericksViewModel(),
    premiumStatusViewModel: PremiumStatusViewModel = mavericksActivityViewModel(),
    statsService: StatsService,
    infoToast: InfoToast
) {
    // The lambda runs with a LifecycleEventsScope receiver, so this is the scope to which the
    // start and stop callbacks are attached.
    LifecycleEvents { registerLifecycleEvents(viewModel, this) }
    val state by viewModel.collectAsState()
    val premiumStatusState by premiumStatusViewModel.collectAsState()
    // This is read before CompositionLocalProvider replaces LocalContext below, so the purchase
    // lambdas resolve the activity from the outer context, not from the locale-wrapped one.
    val context = LocalContext.current
    // The effect is keyed on the status view model instance, so it restarts only if that instance
    // changes. For example, statuses Inactive, Inactive, Active pass distinctUntilChanged as
    // Inactive, Active, and drop(1) leaves Active, which causes one fetch.
    LaunchedEffect(premiumStatusViewModel) {
        // Skip the current status; refresh packages only when it changes afterwards
        premiumStatusViewModel.stateFlow.map { it.premiumStatus }.distinctUntilChanged().drop(1).collect {
            viewModel.fetchPackages()
        }
    }
    // The same locale instance feeds all three providers, so dates, prices and resources inside
    // the block agree on language.
    val locale = rememberPolishLocale()
    CompositionLocalProvider(
        LocalDateFormatter provides rememberDateFormatter(locale),
        LocalPriceFormatter provides rememberPriceFormatter(locale),
        LocalContext provides rememberContextWithLocale(locale)
    ) {
        // The first callback refreshes the premium status before dismissing the dialog. If the
        // refresh changes the status, the effect above refetches the packages. The last callback
        // logs an analytics event and shows a long toast saying the payment result will be
        // processed later.
        PackagePaymentDialogs(
            state,
            {
                premiumStatusViewModel.refreshPremium()
                viewModel.onDialogDismiss()
            },
            viewModel::onDialogDismiss,
            viewModel::onDialogCancel,
            { viewModel.resumePurchase(context.findActivity()) },
            {
                statsService.logAnalyticsEvent("Platnosc_koniec_czekania_na_rezultat")
                infoToast.showResMessageWithDuration(
                    R.string.premium_payment_process_later_info,
                    ToastCreator.Duration.LONG
                )
            }
        )
        ScreenContent(
            state = state,
            status = premiumStatusState.premiumStatus,
            onRetry = viewModel::fetchPackages,
            onPackageSelected = { packageId ->
                viewModel.purchasePackage(
                    context.findActivity(),
                    packageId,
                    premiumStatusState.premiumStatus
                )
            }
        )
    }
}

/**
 * onStart and onStop are forwarded to the view model, so its work follows the screen's visible
 * lifetime.
 */
private fun registerLifecycleEvents(viewModel: PremiumPackagesViewModel, scope: LifecycleEventsScope) {
    scope.onStart {
        viewModel.onStart()
    }
    scope.onStop {
        viewModel.onStop()
    }
}

@Composable
private fun ScreenContent(
    state: PremiumPackagesState,
    status: PremiumStatusState.PremiumStatus,
    onRetry: () -> Unit,
    onPackageSelected: (PremiumPackagesState.PackageId) -> Unit
) {
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .background(AppTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only a failed fetch whose error is PaymentUnavailable replaces the whole screen. Any
        // other failure falls through to PackagesSection, which receives the same retry callback.
        if (state.accountAvailablePackages is Fail &&
            state.accountAvailablePackages.error is PremiumPackagesState.PaymentError.PaymentUnavailable
        ) {
            PaymentUnavailable(onRetryClick = { onRetry() })
        } else {
            // The type check also smart-casts status, which lets the line below read
            // expirationTimestampMillis from the Active status.
            val isPremiumActive = status is PremiumStatusState.PremiumStatus.Active
            if (isPremiumActive) {
                PremiumExpirationInfoBar(
                    modifier = Modifier.testTag("PremiumActivePackage"),
                    status.expirationTimestampMillis
                )
            }
            PackagesWithBenefits(
                state = state,
                isEnabled = isPremiumActive,
                onRetry = onRetry,
                onPackageSelected = onPackageSelected,
            )
        }
    }
}
