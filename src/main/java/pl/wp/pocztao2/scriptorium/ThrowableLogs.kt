package pl.wp.pocztao2.scriptorium

import pl.wp.scriptorium.logThrowableWithTag

// The Kotlin forms of ScriptoriumExtensions: a throwable logged as an error, tagged with the
// object it comes from.

fun Throwable.logError(from: Any? = null) = logThrowableWithTag(from)

fun Throwable.logException(from: Any?) = logThrowableWithTag(from)

fun Throwable.log(from: Any?) = logThrowableWithTag(from)

fun Throwable.logIt(from: Any?) = logThrowableWithTag(from)

fun Throwable.report(from: Any? = null) = logThrowableWithTag(from)

fun Throwable.reportError() = logThrowableWithTag(null)
