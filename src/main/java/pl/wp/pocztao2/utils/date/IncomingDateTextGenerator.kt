/*
 * Picks a format by how recent the timestamp is: the full numeric date for other years, the day
 * and short month name for earlier days this year, and hours and minutes for today.
 */
package pl.wp.pocztao2.utils.date

import pl.wp.domain.system.clock.Clock
import pl.wp.ui_shared.commons.Millis
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class IncomingDateTextGenerator(clock: Clock, val locale: Locale) : DateTextGenerator(clock) {
    private val fullDateFormat by lazy { SimpleDateFormat("dd.MM.yyyy", locale) }
    val dayMonthFormat by lazy { SimpleDateFormat("dd MMM", locale) }
    val timeFormat by lazy { SimpleDateFormat("HH:mm", locale) }

    override fun formatMillis(millis: Millis): String {
        val calendar = toCalendar(millis)
        val format = when {
            // The year is tested before the day because isToday ignores the year.
            !calendar.isThisYear() -> fullDateFormat
            !calendar.isToday() -> dayMonthFormat
            else -> timeFormat
        }
        return format.format(Date(millis.value))
    }
}
