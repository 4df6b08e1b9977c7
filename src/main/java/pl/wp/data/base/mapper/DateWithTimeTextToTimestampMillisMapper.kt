/*
 * Converts a date-and-time text into epoch milliseconds through the shared parser, with a literal
 * T between the date and a seconds-precision time.
 */
package pl.wp.data.base.mapper

import pl.wp.domain.base.mapper.BaseMapper

class DateWithTimeTextToTimestampMillisMapper(
    private val textToTimestampMillisMapper: TextToTimestampMillisMapper,
) : BaseMapper<String, Long>() {

    override fun map(data: String): Long {
        return textToTimestampMillisMapper.parseToMillis(
            pattern = "yyyy-MM-dd'T'HH:mm:ss",
            date = data,
        )
    }
}
