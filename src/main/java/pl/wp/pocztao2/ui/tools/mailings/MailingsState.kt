/*
 * Holds the immutable Mavericks state for the mailings screen: the async mailing list, removed
 * mailing ids, an offset count, and async results for unsubscribing and confirmation prompts, plus
 * the unsubscribe errors.
 */
package pl.wp.pocztao2.ui.tools.mailings

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import pl.wp.domain.data.model.listing.MailId
import pl.wp.pocztao2.exceptions.PocztaException
import pl.wp.ui_shared.commons.Millis

/**
 * Defaults give an uninitialized state with offsets starting at 1 and no pending retry.
 */
data class MailingsState(
    val mailings: Async<List<Mailing>> = Uninitialized,
    val removedMailings: List<MailId> = emptyList(),
    val offsets: Int = 1,
    val offsetRetryRequest: OffsetRetryRequest? = null,
    val unsubscribeResult: Async<UnsubscribeResult> = Uninitialized,
    val confirmationRequest: Async<ConfirmationRequest> = Uninitialized,
) : MavericksState {

    data class Mailing(
        val mailId: MailId,
        val name: String,
        val email: String,
        val incomingDate: Millis,
        val snippet: String,
        val subject: String,
        val isUnsubscribing: Boolean = false,
    )

    data class UnsubscribeResult(
        val mailId: MailId
    )

    /**
     * It is not a data class and has no fields, so two instances are never equal, and requests
     * differ only by presence and identity.
     */
    class OffsetRetryRequest

    class UnsubscribeNotAvailableError : PocztaException("Not available to unsubscribe mailings should not be returned from api")

    class UnsubscribeAlreadyDoneError : PocztaException()

    data class ConfirmationRequest(
        val mailId: MailId,
        val daysToRememberConfirmed: Int,
    )
}
