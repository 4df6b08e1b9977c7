/*
 * Builds a new SimpleDateFormat for any pattern in the locale given at construction, one per call.
 */
package pl.wp.pocztao2.utils.date

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

class GetDateFormat(private val locale: Locale) {
    fun createDateFormat(pattern: String): DateFormat = SimpleDateFormat(pattern, locale)
}
