/*
 * Turns an invoice highlight into the strings shown in the listing: the amount through a currency
 * template string resource, the payment date in the device locale, the first line of the name as a
 * title, and a payment status text produced by the injected generator. Each method reads only the
 * highlight it is given, so they can be called in any order.
 */
package pl.wp.pocztao2.ui.listing.base.models.conversation.extras.highlights.invoice.utils

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import pl.wp.pocztao2.R
import pl.wp.pocztao2.data.model.pojo.highlights.InvoiceHighlight
import pl.wp.pocztao2.ui.listing.base.models.conversation.extras.highlights.invoice.InvoiceHighlightConversationExtra

class InvoiceHighlightTextGenerator(
    private val context: Context,
    private val paymentStatusTextGenerator: InvoiceHighlightPaymentStatusTextGenerator
) {
    private val dateFormat = "d MMM yyyy"

    fun formatAmount(
        highlight: InvoiceHighlight
    ): String {
        val currencyTemplate = context.getString(R.string.invoice_highlight_currency_template)
        // Kotlin's String.format uses the default locale, so the decimal separator in the amount
        // follows the device settings.
        return String.format(currencyTemplate, highlight.amount)
    }

    fun formatDate(
        highlight: InvoiceHighlight
    ): String {
        // A new formatter is built on each call, so no formatter state is shared between calls.
        val sdf = SimpleDateFormat(
            dateFormat,
            Locale.getDefault()
        )
        // paymentDate is given in seconds
        val date = Date(highlight.paymentDate * 1000L)
        return sdf.format(date)
    }

    fun getPaymentStatusText(
        highlight: InvoiceHighlight
    ): InvoiceHighlightConversationExtra.PaymentStatusText {
        return paymentStatusTextGenerator.buildPaymentStatusText(highlight)
    }

    // Only the first line of the name is used as the title
    fun getHighlightTitle(
        highlight: InvoiceHighlight
    ): String {
        // A name with no newline is returned whole, and an empty name gives an empty string,
        // because split then yields one empty element.
        return highlight.name.split("\n").first()
    }
}
