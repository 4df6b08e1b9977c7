package com.talsano.surveys.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object DateUtils {
    @JvmStatic
    fun timeDiff(
        oldDate: Date,
        newDate: Date,
        timeUnit: TimeUnit,
    ): Long {
        return diffInUnit(
            oldDate.time,
            newDate.time,
            timeUnit,
        )
    }

    fun diffInUnit(
        oldDateMs: Long,
        newDateMs: Long,
        timeUnit: TimeUnit,
    ): Long {
        // The result is newDate minus oldDate, so it is negative when oldDate is later; convert
        // truncates, e.g. 90 minutes gives 1 hour.
        return timeUnit.convert(newDateMs - oldDateMs, TimeUnit.MILLISECONDS)
    }

    /**
     * Parses an ISO 8601 date string and returns the epoch timestamp in milliseconds (UTC),
     * or null if it cannot be parsed.
     *
     * Accepted formats:
     * - YYYY-MM-DD'T'HH:mm:ss±HH:mm     (date + time + timezone offset)
     * - YYYY-MM-DD'T'HH:mm:ss.SSS±HH:mm (date + time + milliseconds + timezone offset)
     * - either of the above with a 'Z' suffix instead of an offset, treated as +00:00
     */
    fun parseIsoToMillis(dateTimeIso: String): Long? {
        // A trailing UTC "Z" becomes an explicit zero offset so both suffix styles share the
        // offset handling below.
        val normalized = dateTimeIso.replace("Z", "+00:00")
        // SimpleDateFormat's Z pattern expects +HHmm, so drop the colon from the offset
        val zPart = "${normalized.dropLast(3)}${normalized.takeLast(2)}"
        // The millisecond format is tried first and the seconds-only format is used only when that
        // returns null.
        return with(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)) {
            timeZone = TimeZone.getTimeZone("UTC")
            parseToMillis(zPart)
        } ?: with(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)) {
            timeZone = TimeZone.getTimeZone("UTC")
            parseToMillis(zPart)
        }
    }

    /**
     * Keeps only the yyyy-MM-dd part in UTC. Parsing starts at the beginning and ignores trailing
     * text such as a time. Returns null when no date can be read.
     */
    fun normalizeDate(inputDate: String): String? {
        return try {
            val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            outputFormat.timeZone = TimeZone.getTimeZone("UTC")
            outputFormat.parse(inputDate)?.let {
                outputFormat.format(it)
            }
        } catch (e: ParseException) {
            null
        }
    }

    /**
     * Returns true if [value] can be parsed by [parseIsoToMillis].
     */
    fun isValidIsoDate(value: String): Boolean {
        return parseIsoToMillis(value) != null
    }

    /**
     * Turns ParseException into null so alternative formats can be chained with the elvis
     * operator.
     */
    fun SimpleDateFormat.parseToMillis(input: String): Long? {
        return try {
            parse(input)?.time
        } catch (e: ParseException) {
            null
        }
    }
}
