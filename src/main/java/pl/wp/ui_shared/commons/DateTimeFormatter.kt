/*
 * Formats a message timestamp relative to the clock's current time with Polish-locale patterns:
 * "today" or "yesterday" text with HH:mm, otherwise day and month within the same year, otherwise
 * day, month and year. Each pattern is built lazily on first use and then reused.
 */
package pl.wp.ui_shared.commons

import android.content.Context
import pl.wp.ui_shared.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateTimeFormatter(
    private val context: Context,
    private val uiClock: UIClock,
) {

    private val locale = Locale("pl", "PL")

    private val fullDateFormatLazy = lazy { createFullDateFormat() }
    private val dayMonthFormatLazy = lazy { createDayMonthFormat() }
    private val timeFormatLazy = lazy { createTimeFormat() }

    private val fullDateFormat: SimpleDateFormat
        get() = fullDateFormatLazy.value

    private val dayMonthFormat: SimpleDateFormat
        get() = dayMonthFormatLazy.value

    private val timeFormat: SimpleDateFormat
        get() = timeFormatLazy.value

    fun formatDate(timeInMillis: Long): String {
        val date = Date(timeInMillis)
        val calendar = timeInMillis.toCalendar()
        // Both calendars use the default time zone, so day boundaries follow it. The branch order
        // matters: today wins over yesterday, which wins over same year, and a later date in this
        // year falls to the day-month pattern.
        val nowCalendar = uiClock.currentMillis().toCalendar()

        return when {
            calendar.isToday(nowCalendar) ->
                context.getString(R.string.today_at_time, timeFormat.format(date))

            calendar.isYesterday(nowCalendar) ->
                context.getString(R.string.yesterday_at_time, timeFormat.format(date))

            calendar.isSameYear(nowCalendar) -> dayMonthFormat.format(date)
            else -> fullDateFormat.format(date)
        }
    }

    private fun Long.toCalendar(): Calendar = Calendar.getInstance().also { it.timeInMillis = this }

    private fun Calendar.isToday(now: Calendar): Boolean =
        this.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR) && this.isSameYear(now)

    private fun Calendar.isYesterday(now: Calendar): Boolean {
        // Moving the candidate forward a day turns "was yesterday" into "is today", which also
        // works at a year end, since the last day of a year plus one is the first day of the next.
        // The shift is undone afterwards so the calendar ends unchanged.
        this.add(Calendar.DATE, 1) // plus one day
        val isYesterday = this.isToday(now)
        this.add(Calendar.DATE, -1)
        return isYesterday
    }

    private fun Calendar.isSameYear(now: Calendar): Boolean =
        this.get(Calendar.YEAR) == now.get(Calendar.YEAR)

    /**
     * Extension receivers let these builders read the instance's private locale.
     */
    companion object {
        private fun DateTimeFormatter.createFullDateFormat(): SimpleDateFormat =
            SimpleDateFormat("dd MMM yyyy", locale)

        private fun DateTimeFormatter.createDayMonthFormat(): SimpleDateFormat =
            SimpleDateFormat("dd MMM", locale)

        private fun DateTimeFormatter.createTimeFormat(): SimpleDateFormat =
            SimpleDateFormat("HH:mm", locale)
    }
}
