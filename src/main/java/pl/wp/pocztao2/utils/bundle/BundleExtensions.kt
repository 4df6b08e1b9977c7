/*
 * Bundle helpers: an empty fallback for null and a new Bundle holding the same mappings.
 */
package pl.wp.pocztao2.utils.bundle

import android.os.Bundle

fun Bundle?.orEmpty(): Bundle {
    return this ?: Bundle()
}

fun Bundle.copy() = Bundle(this)
