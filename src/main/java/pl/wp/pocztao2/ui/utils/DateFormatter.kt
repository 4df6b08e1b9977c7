/*
 * Formats dates in a fixed locale: epoch millis as day, full month name, year and 24-hour time,
 * and Date values as numeric day.month.year.
 */
package pl.wp.pocztao2.ui.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateFormatter(locale: Locale) {
    /**
     * Lazy, so each formatter is created on its first use and reused after that.
     */
    private val dateTimeFormatter: SimpleDateFormat by lazy { createDateTimeFormat(locale) }
    private val dateFormatter: SimpleDateFormat by lazy { createDateFormat(locale) }

    fun formatMillis(millis: Long): String = dateTimeFormatter.format(Date(millis))

    fun formatDate(date: Date): String = dateFormatter.format(date)

    companion object {
        fun createDateTimeFormat(locale: Locale): SimpleDateFormat =
            SimpleDateFormat("dd MMMM yyyy HH:mm", locale)

        fun createDateFormat(locale: Locale): SimpleDateFormat =
            SimpleDateFormat("dd.MM.yyyy", locale)
    }
}
