/*
 * Replace a null or blank string with a fallback; the second form also accepts a null fallback.
 */
package com.talsano.surveys.utils.extensions

internal fun String?.nonBlankOrDefault(defaultValue: String) =
    if (this.isNullOrBlank()) defaultValue else this

internal fun String?.nonBlankOr(defaultValue: String?) =
    if (this.isNullOrBlank()) defaultValue else this
