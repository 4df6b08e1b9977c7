/*
 * Holds state for the invoice payment web view: the mail and invoice ids plus the shared web-view
 * fields. All of them default to null, Uninitialized or false.
 */
package pl.wp.ui_home.flashcard.payment

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Uninitialized
import pl.wp.domain.data.model.Url
import pl.wp.ui_webview.BaseWebViewState

data class InvoicePaymentState(
    val mailId: String? = null,
    val invoiceId: String? = null,
    override val url: Async<Url> = Uninitialized,
    override val shouldShowConnectionError: Boolean = false,
    override val shouldShowLoading: Boolean = false,
    override val shouldRefreshView: Boolean = false
) : BaseWebViewState<InvoicePaymentState> {
    /**
     * Lets generic web-view code change the four shared fields through the data class copy while
     * mailId and invoiceId are kept as they are.
     */
    override fun baseCopy(
        url: Async<Url>,
        shouldShowConnectionError: Boolean,
        shouldShowLoading: Boolean,
        shouldRefreshView: Boolean,
    ): InvoicePaymentState {
        return copy(
            url = url,
            shouldShowConnectionError = shouldShowConnectionError,
            shouldShowLoading = shouldShowLoading,
            shouldRefreshView = shouldRefreshView
        )
    }
}
