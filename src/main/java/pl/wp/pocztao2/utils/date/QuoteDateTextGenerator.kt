/*
 * Formats quote timestamps as a two-digit day, full month name, four-digit year and 24-hour time,
 * using a format built fresh on every call.
 */
package pl.wp.pocztao2.utils.date

import pl.wp.domain.system.clock.Clock
import pl.wp.ui_shared.commons.Millis

class QuoteDateTextGenerator(clock: Clock, val getDateFormat: GetDateFormat) :
    DateTextGenerator(clock) {
    private val pattern = "dd MMMM yyyy HH:mm"
    override fun formatMillis(millis: Millis): String {
        // DateFormat.format takes the Long directly as a Number of milliseconds.
        return getDateFormat.createDateFormat(pattern).format(millis.value)
    }
}
