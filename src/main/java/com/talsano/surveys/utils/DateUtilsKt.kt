/*
 * Extension helpers for date strings: normalization delegates to DateUtils, and formatting
 * rewrites SimpleDateFormat's +HHmm offset as +HH:mm.
 */
@file:JvmName("DateUtilsKt")

package com.talsano.surveys.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun String.toNormalizedDate(): String? {
    return DateUtils.normalizeDate(this)
}

fun Date.formatIsoWithColonOffset(timeZone: TimeZone = TimeZone.getDefault()): String {
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).also { it.timeZone = timeZone }
    val raw = sdf.format(this)
    // The last two characters are the offset minutes, so +0530 becomes +05:30.
    return raw.dropLast(2) + ":" + raw.takeLast(2)
}
