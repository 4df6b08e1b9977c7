/*
 * Writes debug messages to the Android log under the tag Talsano; open, so log can be overridden.
 */
package com.talsano.surveys.helpers

import android.util.Log

open class Logger {
    open fun log(message: String) {
        Log.d("Talsano", message)
    }
}
