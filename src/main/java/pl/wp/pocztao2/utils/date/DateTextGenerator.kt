/*
 * Base for the date label generators: subclasses implement formatMillis, and the helpers compare a
 * timestamp's calendar fields with the clock's current time in the default time zone. Seconds and
 * plain longs are converted to Millis before they reach formatMillis.
 */
package pl.wp.pocztao2.utils.date

import pl.wp.domain.system.clock.Clock
import pl.wp.ui_shared.commons.Millis
import java.util.Calendar

/**
 * Core date formatting base
 * */
abstract class DateTextGenerator(val clock: Clock) {

    abstract fun formatMillis(millis: Millis): String

    fun formatTimestamp(millis: Long) = this.formatMillis(Millis(millis))

    /**
     * Multiplies by 1000, so 90 seconds becomes 90000 milliseconds.
     */
    fun formatSeconds(seconds: Long) = this.formatTimestamp(seconds * 1000)

    fun toCalendar(millis: Millis) = Calendar.getInstance().apply { timeInMillis = millis.value }

    /**
     * Matches on DAY_OF_YEAR alone and ignores the year.
     */
    fun Calendar.isToday() =
        toCalendar(Millis(clock.currentTimeMillis())).get(Calendar.DAY_OF_YEAR) ==
            get(Calendar.DAY_OF_YEAR)

    fun Millis.isYesterday(): Boolean = toCalendar(this).isToday()

    fun Calendar.isThisYear() =
        toCalendar(Millis(clock.currentTimeMillis())).get(Calendar.YEAR) ==
            get(Calendar.YEAR)

}
