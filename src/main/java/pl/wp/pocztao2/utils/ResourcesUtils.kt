/*
 * Thin wrappers over Context.getString. The format arguments fill the string's placeholders in
 * order.
 */
package pl.wp.pocztao2.utils

import android.content.Context
import androidx.annotation.StringRes
import pl.wp.pocztao2.ApplicationPoczta

// The app's strings, read from the application's resources unless a context is given.

fun getString(@StringRes string: Int, context: Context = ApplicationPoczta.context): String = context.getString(string)

/**
 * Arguments are spread into getString, so an empty vararg gives the plain string.
 */
fun getFormattedString(@StringRes string: Int, vararg args: Any?, context: Context = ApplicationPoczta.context): String =
    context.getString(string, *args)

/**
 * Renamed because the vararg version compiles to the same JVM signature.
 */
@JvmName("getFormattedStringOf")
fun getFormattedString(@StringRes string: Int, args: Array<out Any?>, context: Context): String =
    context.getString(string, *args)

/**
 * Always uses the application context.
 */
fun getStringWithArgs(@StringRes string: Int, vararg args: Any?): String = getFormattedString(string, *args)
