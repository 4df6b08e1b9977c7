/*
 * Maps the async status of the purchase request in PremiumPackagesState to the matching payment
 * dialog. PackagePaymentDialogs looks up the purchase for the selected package. It then shows a
 * success dialog, or a loading dialog using that purchase's timeout, or hands failures to
 * PackagePaymentFailureDialog. That function picks either a retry dialog or a critical-error
 * dialog whose message depends on the purchase's state, and Uninitialized shows nothing.
 */
package pl.wp.pocztao2.ui.premium.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import pl.wp.pocztao2.R
import pl.wp.pocztao2.ui.premium.PremiumPackagesState
import pl.wp.pocztao2.ui.premium.dialog.PackagePaymentSuccessDialog
import pl.wp.pocztao2.ui.premium.dialog.PackagePaymentCriticalErrorDialog
import pl.wp.pocztao2.ui.premium.dialog.PackagePaymentErrorDialog
import pl.wp.pocztao2.ui.premium.dialog.PackagePaymentLoadingDialog

@Composable
fun PackagePaymentDialogs(
    state: PremiumPackagesState,
    onSuccessDialogClose: () -> Unit,
    onDialogClose: () -> Unit,
    onDialogCancel: () -> Unit,
    onDialogRetry: () -> Unit,
    onLoadingTimeout: () -> Unit,
) {
    // Recomputed only when the purchase list or the selected id changes; it is null when no
    // purchase's package id value matches the selection.
    val packagePurchase = remember(state.packagePurchases, state.selectedPackageId) {
        state.packagePurchases.find { it.packageId.value == state.selectedPackageId }
    }

    // Covers the four async states with no else branch, and each branch emits at most one dialog.
    when (val purchaseRequest = state.packagePurchaseRequest) {
        is Success -> PackagePaymentSuccessDialog(
            2L,
            onCloseDialog = onSuccessDialogClose,
        )

        is Loading -> packagePurchase?.also {
            // Reached only when a matching purchase exists; without one nothing is shown and
            // onLoadingTimeout is never triggered.
            PackagePaymentLoadingDialog(
                it.timeoutSec,
                onTimeout = onLoadingTimeout,
            )
        }

        is Fail -> PackagePaymentFailureDialog(
            error = purchaseRequest.error,
            packagePurchase = packagePurchase,
            onDialogRetry = onDialogRetry,
            onDialogCancel = onDialogCancel,
            onDialogClose = onDialogClose,
        )

        is Uninitialized -> null
    }
}

/**
 * Receives the failed request's Throwable; packagePurchase may be null and is read only for
 * critical errors.
 */
@Composable
fun PackagePaymentFailureDialog(
    error: Throwable,
    onDialogRetry: () -> Unit,
    onDialogCancel: () -> Unit,
    onDialogClose: () -> Unit,
    packagePurchase: PremiumPackagesState.PackagePurchase?,
) {
    // Retryable errors offer retry and cancel, critical errors offer only accept, and any other
    // Throwable shows no dialog.
    when (error) {
        is PremiumPackagesState.PackagePurchaseError.RetryablePurchaseError -> PackagePaymentErrorDialog(
            onRetryClick = onDialogRetry,
            onCancelClick = onDialogCancel,
        )

        is PremiumPackagesState.PackagePurchaseError.CriticalPurchaseError -> PackagePaymentCriticalErrorDialog(
            text = getPurchaseCriticalInfoMessage(
                state = packagePurchase?.state,
            ),
            onAcceptClick = onDialogClose,
        )

        else -> null
    }
}

@Composable
fun getPurchaseCriticalInfoMessage(state: PremiumPackagesState.PackagePurchase.State?): String {
    // Only Purchased gets the consume message; any other state, including null when no purchase
    // matched, falls back to the processing message.
    return when (state) {
        PremiumPackagesState.PackagePurchase.State.Purchased -> stringResource(R.string.consume_purchase_critical_error_message)
        else -> stringResource(R.string.process_purchase_critical_error_message)
    }
}
