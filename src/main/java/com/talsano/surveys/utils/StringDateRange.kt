/*
 * Inclusive range of dates kept as strings and checked by string comparison.
 */
package com.talsano.surveys.utils

class StringDateRange(val start: String, val end: String) {
    /**
     * Compares as plain strings, so the check follows date order only when all dates share one
     * fixed-width format.
     */
    fun isWithin(date: String) = date <= end && date >= start

    companion object {
        /**
         * Returns null unless there are exactly two entries and both normalize.
         */
        fun parseRange(dates: List<String>): StringDateRange? {
            if (dates.size != 2) return null

            val start = dates[0].toNormalizedDate() ?: return null
            val end = dates[1].toNormalizedDate() ?: return null
            return StringDateRange(start, end)
        }
    }
}
