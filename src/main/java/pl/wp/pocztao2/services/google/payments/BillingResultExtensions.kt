/*
 * Translates Play Billing results into the app's success check, payment error types and readable
 * messages. isSuccess gates every callback in the payments controller. On failure, toThrowable
 * picks an error class by response code and fills it with describeResponseCode's text, which names
 * the code and appends the library's debug message.
 */
package pl.wp.pocztao2.services.google.payments

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import pl.wp.pocztao2.services.payments.InternalPaymentServiceError
import pl.wp.pocztao2.services.payments.ItemAlreadyOwnedError
import pl.wp.pocztao2.services.payments.PaymentConnectionError
import pl.wp.pocztao2.services.payments.PaymentServiceUnavailable
import pl.wp.pocztao2.services.payments.UnknownPaymentError
import pl.wp.pocztao2.services.payments.UserCancelledError

internal fun BillingResult.isSuccess() = responseCode == BillingClient.BillingResponseCode.OK

internal fun BillingResult.toThrowable(): Throwable =
    when (responseCode) {
        // Service unavailable, disconnected and network errors all map to PaymentConnectionError,
        // so callers see one connection error type for all three.
        BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> PaymentConnectionError(describeResponseCode())
        BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> PaymentServiceUnavailable(describeResponseCode())
        BillingClient.BillingResponseCode.ERROR -> InternalPaymentServiceError(describeResponseCode())
        BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> ItemAlreadyOwnedError(describeResponseCode())
        BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> PaymentConnectionError(describeResponseCode())
        // Cancellation is the only branch whose error carries no message.
        BillingClient.BillingResponseCode.USER_CANCELED -> UserCancelledError()
        BillingClient.BillingResponseCode.NETWORK_ERROR -> PaymentConnectionError(describeResponseCode())
        // FEATURE_NOT_SUPPORTED joins BILLING_UNAVAILABLE as PaymentServiceUnavailable. Codes
        // without a branch here, such as DEVELOPER_ERROR or ITEM_NOT_OWNED, fall to
        // UnknownPaymentError but still get a named message.
        BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> PaymentServiceUnavailable(describeResponseCode())
        else -> UnknownPaymentError(describeResponseCode())
    }

/**
 * The debug message suffix is added after every branch. For example, NETWORK_ERROR with debug
 * message timeout yields NETWORK_ERROR (timeout), and an unlisted code yields Unknown response
 * code, its number and the message in parentheses.
 */
internal fun BillingResult.describeResponseCode() = when (responseCode) {
    BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> "SERVICE_UNAVAILABLE"
    BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> "BILLING_UNAVAILABLE"
    BillingClient.BillingResponseCode.DEVELOPER_ERROR -> "DEVELOPER_ERROR"
    BillingClient.BillingResponseCode.ERROR -> "ERROR"
    BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> "ITEM_ALREADY_OWNED"
    BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> "SERVICE_DISCONNECTED"
    BillingClient.BillingResponseCode.NETWORK_ERROR -> "NETWORK_ERROR"
    BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> "FEATURE_NOT_SUPPORTED"
    BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> "ITEM_UNAVAILABLE"
    BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> "ITEM_NOT_OWNED"
    else -> "Unknown response code $responseCode"
} + " ($debugMessage)"
