/*
 * Builds the payment status line for an invoice highlight. A paid invoice gets a fixed label. For
 * an unpaid one, the code counts whole local calendar days from the injected clock to the payment
 * date and turns that count into a phrase through threshold buckets. When fewer than two days
 * remain, overdue included, the text is emphasized: deadline color, medium typeface and upper
 * case. Both typefaces are created once per generator, on first use.
 */
package pl.wp.pocztao2.ui.listing.base.models.conversation.extras.highlights.invoice.utils

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import java.util.Calendar
import java.util.concurrent.TimeUnit
import pl.wp.domain.system.clock.Clock
import pl.wp.pocztao2.R
import pl.wp.pocztao2.data.model.pojo.highlights.InvoiceHighlight
import pl.wp.pocztao2.ui.listing.base.models.conversation.extras.highlights.invoice.InvoiceHighlightConversationExtra

class InvoiceHighlightPaymentStatusTextGenerator(
    private val context: Context,
    private val clock: Clock
) {

    /**
     * Day thresholds compared against the signed day difference; anything from fourWeeks (28)
     * upward ends in the "over a month" branch.
     */
    private val oneDay = 1
    private val twoDays = 2
    private val oneWeek = 7
    private val twoWeeks = oneWeek * 2
    private val threeWeeks = oneWeek * 3
    private val fourWeeks = oneWeek * 4

    /**
     * Lazy delegates create each typeface on first access, and every later call reuses the same
     * instance.
     */
    private val sansSerifMediumTypeface by lazy { Typeface.create("sans-serif-medium", Typeface.NORMAL) }
    private val sansSerifRegularTypeface by lazy { Typeface.create("sans-serif-regular", Typeface.NORMAL) }

    fun buildPaymentStatusText(invoiceHighlight: InvoiceHighlight): InvoiceHighlightConversationExtra.PaymentStatusText {
        val statusTextData: String
        val isHeavenTextStatus: Boolean
        val typeface: Typeface
        val statusTextColor: Int

        // A paid invoice takes this branch whatever its payment date, so the date is not read
        // here.
        if (invoiceHighlight.isPaid) {
            isHeavenTextStatus = true
            statusTextData = context.getString(R.string.invoice_highlight_status_paid)
            typeface = sansSerifMediumTypeface
            statusTextColor = R.color.invoice_highlight_paid_text
        } else {
            val daysDiff = daysUntil(invoiceHighlight.paymentDate)
            // Overdue values also count as emphasized: daysDiff 1, 0 or -3 gives true, while 2
            // gives the regular subtitle style.
            isHeavenTextStatus = daysDiff < twoDays
            statusTextColor = if (isHeavenTextStatus) R.color.invoice_highlight_deadline_text
            else R.color.highlight_subtitle_text
            statusTextData = describeDeadline(daysDiff)
            typeface = if (isHeavenTextStatus) sansSerifMediumTypeface else sansSerifRegularTypeface
        }

        return InvoiceHighlightConversationExtra.PaymentStatusText(
            text = statusTextData,
            color = ContextCompat.getColor(context, statusTextColor),
            upperCased = isHeavenTextStatus,
            typeface = typeface)
    }

    /**
     * Takes the deadline in seconds and converts it to milliseconds. Both instants go to local
     * epoch days before subtracting, so the result counts midnights crossed, not elapsed 24-hour
     * spans. For example, clock at 23:00 and deadline at 01:00 the next day gives 1, "tomorrow".
     */
    private fun daysUntil(deadlineTimeInSeconds: Long): Int {
        val today = clock.currentTimeMillis().toEpochDays()
        val payDeadlineDate = (deadlineTimeInSeconds * 1000).toEpochDays()
        return (payDeadlineDate - today).toInt()
    }

    private fun describeDeadline(diffInDays: Int): String {
        // Branches are tested top to bottom. Exact matches come first, so 1 hits "tomorrow" before
        // the 1..6 range, and the ranges in practice cover 2..6, 8..13, 15..20 and 22..27. Each
        // range has a lower bound, so negative values skip them all and reach the exceeded branch.
        // For example, 10 gives "over a week", 14 gives "two weeks" and 30 gives "over a month".
        return when {
            // today
            diffInDays == 0 ->
                context.getString(R.string.invoice_highlight_status_deadline_today)
            // tomorrow
            diffInDays == oneDay ->
                context.getString(R.string.invoice_highlight_status_deadline_tommorow)
            // in few days
            diffInDays < oneWeek && diffInDays >= oneDay ->
                context.getString(R.string.invoice_highlight_status_deadline_in_days_template, diffInDays)
            // in a week
            diffInDays == oneWeek ->
                context.getString(R.string.invoice_highlight_status_deadline_in_next_week)
            // in over week
            diffInDays < twoWeeks && diffInDays >= oneWeek ->
                context.getString(R.string.invoice_highlight_status_deadline_over_a_week)
            // in two weeks
            diffInDays == twoWeeks ->
                context.getString(R.string.invoice_highlight_status_deadline_in_two_weeks)
            // in over two weeks
            diffInDays < threeWeeks && diffInDays >= twoWeeks ->
                context.getString(R.string.invoice_highlight_status_deadline_over_two_weeks)
            // in three weeks
            diffInDays == threeWeeks ->
                context.getString(R.string.invoice_highlight_status_deadline_in_three_weeks)
            // in over three weeks
            diffInDays < fourWeeks && diffInDays >= threeWeeks ->
                context.getString(R.string.invoice_highlight_status_deadline_over_three_weeks)
            // deadline exceeded
            diffInDays < 0 ->
                context.getString(R.string.invoice_highlight_status_deadline_exceeded)
            // more than a month
            else ->
                context.getString(R.string.invoice_highlight_status_deadline_over_a_month)
        }
    }

    /**
     * The Calendar supplies the local zone and DST offsets, so days are counted from the epoch with
     * day boundaries at local midnight.
     */
    private fun Long.toEpochDays() : Long {
        val cal = Calendar.getInstance()
        cal.timeInMillis = this
        // The offsets are read at this instant, so a deadline and "now" on different sides of a
        // DST change each use their own offset.
        val offset = cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET)
        return TimeUnit.MILLISECONDS.toDays(cal.timeInMillis + offset)
    }
}
