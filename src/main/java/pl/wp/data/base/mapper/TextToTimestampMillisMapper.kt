/*
 * Parses text against a given pattern into epoch milliseconds, reading it as UTC with a Polish
 * locale.
 */
package pl.wp.data.base.mapper

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import pl.wp.domain.base.mapper.MappingRequirements

class TextToTimestampMillisMapper {

    fun parseToMillis(pattern: String, date: String): Long = with(MappingRequirements) {
        val format = SimpleDateFormat(pattern, Locale("pl", "PL")).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        // SimpleDateFormat.parse throws when the start of the text does not match the pattern, so
        // bad input fails here.
        format.parse(date)?.time.requireNotNull()
    }
}
