/*
 * Turns a timestamp into the date label for attachments: a localized today or yesterday string for
 * those days, otherwise the day, short month name and year.
 */
package pl.wp.pocztao2.utils.date

import android.content.Context
import pl.wp.domain.system.clock.Clock
import pl.wp.pocztao2.R
import pl.wp.ui_shared.commons.Millis
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AttachmentsDateTextGenerator(
    val context: Context,
    clock: Clock,
    val locale: Locale,
) : DateTextGenerator(clock) {
    val dateFormat by lazy { SimpleDateFormat("dd MMM yyyy", locale) }

    override fun formatMillis(millis: Millis): String {
        val calendar = toCalendar(millis)
        return when {
            // Checked first because isToday compares only the day of the year, so a timestamp from
            // another year with today's day number must not reach it.
            !calendar.isThisYear() -> dateFormat.format(Date(millis.value))
            calendar.isToday() -> context.getString(R.string.attachments_date_today)
            // shifted forward by one day, so a match with today means yesterday
            Millis(millis.value + 86400000L).isYesterday() ->
                context.getString(R.string.attachments_date_yesterday)
            else -> dateFormat.format(Date(millis.value))
        }
    }
}
