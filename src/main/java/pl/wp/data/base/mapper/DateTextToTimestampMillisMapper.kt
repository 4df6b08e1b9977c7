/*
 * Converts a date-only text into epoch milliseconds by passing a fixed year-month-day pattern to
 * the shared text parser.
 */
package pl.wp.data.base.mapper

import pl.wp.domain.base.mapper.BaseMapper

class DateTextToTimestampMillisMapper(
    private val textToTimestampMillisMapper: TextToTimestampMillisMapper,
) : BaseMapper<String, Long>() {

    override fun map(data: String): Long {
        return textToTimestampMillisMapper.parseToMillis(
            pattern = "yyyy-MM-dd",
            date = data,
        )
    }
}
