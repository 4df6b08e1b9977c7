package pl.wp.scriptorium

import pl.wp.scriptorium.scribes.base.EventScribe
import pl.wp.scriptorium.scribes.base.LogScribe
import pl.wp.scriptorium.scribes.base.Scribe

/**
 * Fans logs and events out to every registered scribe. With none registered, every call does
 * nothing.
 */
object Scriptorium {

    private val logScribes = mutableSetOf<LogScribe>()
    private val eventScribes = mutableSetOf<EventScribe>()

    @JvmStatic
    @Synchronized
    fun register(vararg scribes: Scribe) {
        // A scribe that is both a LogScribe and an EventScribe lands in both sets. Sets drop
        // repeat registrations of an equal scribe.
        logScribes.addAll(scribes.filterIsInstance<LogScribe>())
        eventScribes.addAll(scribes.filterIsInstance<EventScribe>())
    }

    @JvmStatic
    @JvmOverloads
    fun logDebug(tag: String? = null, message: String? = null, throwable: Throwable? = null) {
        forEachLogScribe { logDebugTo(tag, message, throwable, it) }
    }

    private fun logDebugTo(tag: String?, message: String?, throwable: Throwable?, scribe: LogScribe) {
        scribe.logVerbose(tag, message, throwable)
    }

    @JvmStatic
    @JvmOverloads
    fun logError(tag: String? = null, message: String? = null, throwable: Throwable? = null) {
        forEachLogScribe { logErrorTo(tag, message, throwable, it) }
    }

    private fun logErrorTo(tag: String?, message: String?, throwable: Throwable?, scribe: LogScribe) {
        scribe.logError(tag, message, throwable)
    }

    @JvmStatic
    @JvmOverloads
    fun logInfo(tag: String? = null, message: String? = null, throwable: Throwable? = null) {
        forEachLogScribe { logInfoTo(tag, message, throwable, it) }
    }

    private fun logInfoTo(tag: String?, message: String?, throwable: Throwable?, scribe: LogScribe) {
        scribe.logInfo(tag, message, throwable)
    }

    @JvmStatic
    @JvmOverloads
    fun logWarning(tag: String? = null, message: String? = null, throwable: Throwable? = null) {
        forEachLogScribe { logWarningTo(tag, message, throwable, it) }
    }

    private fun logWarningTo(tag: String?, message: String?, throwable: Throwable?, scribe: LogScribe) {
        scribe.logDebug(tag, message, throwable)
    }

    @JvmStatic
    fun sendEvent(event: Event) {
        forEachEventScribe { sendEventTo(event, it) }
    }

    private fun sendEventTo(event: Event, scribe: EventScribe) {
        scribe.onEvent(event)
    }

    private fun forEachEventScribe(action: (EventScribe) -> Unit) {
        eventScribes.forEach(action)
    }

    private fun forEachLogScribe(action: (LogScribe) -> Unit) {
        logScribes.forEach(action)
    }

    /**
     * Marker type: scribes receive the event as given and decide how to handle it.
     */
    interface Event
}
