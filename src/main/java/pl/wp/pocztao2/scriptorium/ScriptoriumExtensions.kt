@file:JvmName("ScriptoriumExtensions")

package pl.wp.pocztao2.scriptorium

import pl.wp.scriptorium.logThrowableWithTag

// The app's older names for logging a throwable, tagged with the object it comes from; each hands
// it to the statistics library's log scribes as an error.

@JvmOverloads
fun Throwable.logException(from: Any? = null) = logThrowableWithTag(from)

@JvmOverloads
fun Throwable.logError(from: Any? = null) = logThrowableWithTag(from)

fun Throwable.logExceptionFrom(from: Any?) = logThrowableWithTag(from)

fun Throwable.log(from: Any?) = logThrowableWithTag(from)

fun Throwable.logIt(from: Any?) = logThrowableWithTag(from)

@JvmOverloads
fun Throwable.report(from: Any? = null) = logThrowableWithTag(from)

fun Throwable.reportError() = logThrowableWithTag(null)

fun Throwable.reportException() = logThrowableWithTag(null)
