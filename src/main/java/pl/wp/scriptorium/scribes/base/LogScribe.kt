/*
 * Scribe contract for five log levels: implementers must supply debug and error, while verbose,
 * warning and info default to doing nothing.
 */
package pl.wp.scriptorium.scribes.base

interface LogScribe : Scribe {

    fun logVerbose(tag: String?, message: String?, throwable: Throwable?) = Unit

    fun logDebug(tag: String?, message: String?, throwable: Throwable?)

    fun logWarning(tag: String?, message: String?, throwable: Throwable?) = Unit

    fun logInfo(tag: String?, message: String?, throwable: Throwable?) = Unit

    fun logError(tag: String?, message: String?, throwable: Throwable?)
}
