package pl.wp.pocztao2.scriptorium

import pl.wp.scriptorium.logThrowableWithTag

/**
 * The app's older names for logging a throwable, tagged with the object it comes from; each hands
 * it to the statistics library's log scribes as an error. Java callers and SwipeActionsDelegate
 * call them on this object; Kotlin callers use the extensions in ThrowableLogs.kt.
 */
object ScriptoriumExtensions {

    @JvmStatic
    @JvmOverloads
    fun logException(throwable: Throwable, from: Any? = null) = throwable.logThrowableWithTag(from)

    @JvmStatic
    @JvmOverloads
    fun logError(throwable: Throwable, from: Any? = null) = throwable.logThrowableWithTag(from)

    @JvmStatic
    fun logExceptionFrom(throwable: Throwable, from: Any?) = throwable.logThrowableWithTag(from)

    @JvmStatic
    fun reportException(throwable: Throwable) = throwable.logThrowableWithTag(null)
}
