/*
 * Checks the snippet generator and the two date formatters against a fixed clock, so each expected
 * text follows only from the dates built by at. Locale.UK fixes the month names. The attachment
 * labels for today and yesterday come from the app's resources through the Robolectric context.
 */
package pl.wp.pocztao2.utils

import androidx.test.core.app.ApplicationProvider
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.wp.domain.system.clock.Clock
import pl.wp.pocztao2.utils.date.AttachmentsDateTextGenerator
import pl.wp.pocztao2.utils.date.IncomingDateTextGenerator
import pl.wp.pocztao2.utils.html.GenerateSnippetFromHtml

/**
 * The text that the listing and the notifications show: a message's HTML as plain text, and its
 * date as the listing and the attachments list write it.
 */
@RunWith(RobolectricTestRunner::class)
class TextAndDatesTest {

    /** 15 June 2024, 12:00 on the device's clock. */
    private val now = at(2024, Calendar.JUNE, 15, 12, 0)
    /**
     * Only currentTimeMillis returns now; the other readings are zero.
     */
    private val clock = object : Clock {
        override fun currentTimeMillis() = now
        override fun elapsedRealtime() = 0L
        override fun uptimeMillis() = 0L
        override fun nanoTime() = 0L
    }

    /**
     * clear() resets seconds and milliseconds, so each time is exact to the minute in the default
     * time zone. The month is the zero-based Calendar constant.
     */
    private fun at(year: Int, month: Int, day: Int, hour: Int, minute: Int) =
        Calendar.getInstance().apply { clear(); set(year, month, day, hour, minute) }.timeInMillis

    @Test
    fun htmlBecomesOneLineOfPlainText() {
        val html = "<p>Hello <b>world</b>!</p>\n<p>  See   <a href=\"https://mail.example\">you</a></p>"

        // Tags are removed, the newline and runs of spaces become single spaces, and the trailing
        // space stays.
        assertEquals("Hello world! See you ", GenerateSnippetFromHtml().generateSnippet(html))
        assertEquals("", GenerateSnippetFromHtml().generateSnippet(""))
    }

    @Test
    fun theListingShowsTheTimeTodayTheDayThisYearAndTheFullDateBefore() {
        val dates = IncomingDateTextGenerator(clock, Locale.UK)

        assertEquals("08:05", dates.formatTimestamp(at(2024, Calendar.JUNE, 15, 8, 5)))
        assertEquals("05 Mar", dates.formatTimestamp(at(2024, Calendar.MARCH, 5, 10, 0)))
        // formatSeconds takes seconds, hence the division. A date in an earlier year gets day,
        // month and year.
        assertEquals("31.12.2023", dates.formatSeconds(at(2023, Calendar.DECEMBER, 31, 23, 0) / 1000))
    }

    @Test
    fun attachmentsAreDatedTodayYesterdayOrByTheirDay() {
        val dates = AttachmentsDateTextGenerator(ApplicationProvider.getApplicationContext(), clock, Locale.UK)

        assertEquals("Dzisiaj", dates.formatTimestamp(at(2024, Calendar.JUNE, 15, 7, 0)))
        // 22:00 the day before counts as yesterday, even though it is only 14 hours earlier.
        assertEquals("Wczoraj", dates.formatTimestamp(at(2024, Calendar.JUNE, 14, 22, 0)))
        assertEquals("10 Jun 2024", dates.formatTimestamp(at(2024, Calendar.JUNE, 10, 9, 0)))
        assertEquals("14 Jun 2023", dates.formatTimestamp(at(2023, Calendar.JUNE, 14, 9, 0)))
    }
}
