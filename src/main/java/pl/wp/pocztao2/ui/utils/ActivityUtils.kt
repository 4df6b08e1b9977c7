package pl.wp.pocztao2.ui.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * Walks the baseContext chain to the first Activity and throws if the chain ends without one.
 */
fun Context.findActivity(): Activity =
    findActivityOrNull() ?: throw IllegalStateException("Permissions should be called in the context of an Activity")

/**
 * Walks the baseContext chain to the first Activity; null if the chain ends without one.
 */
fun Context.findActivityOrNull(): Activity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}
