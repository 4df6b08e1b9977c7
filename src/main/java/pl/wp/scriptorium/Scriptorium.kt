/*
 * Spreads log and event calls to every registered scribe. register sorts each scribe by interface;
 * one that is both LogScribe and EventScribe lands in both sets, and re-adding an equal scribe has
 * no effect. Each call copies the set under the lock and then calls the scribes outside it, so a
 * slow scribe does not block register. With no scribes registered, calls do nothing.
 */
package pl.wp.scriptorium

import pl.wp.scriptorium.scribes.base.EventScribe
import pl.wp.scriptorium.scribes.base.LogScribe
import pl.wp.scriptorium.scribes.base.Scribe

object Scriptorium {

    /**
     * These are guarded by the object's monitor. They are read only through the snapshot helpers.
     */
    private val logScribes = mutableSetOf<LogScribe>()
    private val eventScribes = mutableSetOf<EventScribe>()

    @JvmStatic
    @Synchronized
    fun register(vararg scribes: Scribe) {
        // The filters run on the arguments before the sets change, so both sets update under one
        // lock.
        synchronized(this) {
            logScribes.addAll(scribes.filterIsInstance<LogScribe>())
            eventScribes.addAll(scribes.filterIsInstance<EventScribe>())
        }
    }

    @JvmStatic
    @JvmOverloads
    fun logDebug(tag: String? = null, message: String? = null, throwable: Throwable? = null) {
        // Missing tag, message or throwable arrive as null, and each scribe decides how to handle
        // them.
        forEachLogScribe { logDebugTo(tag, message, throwable, it) }
    }

    private fun logDebugTo(tag: String?, message: String?, throwable: Throwable?, scribe: LogScribe) {
        scribe.logDebug(tag, message, throwable)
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
        scribe.logWarning(tag, message, throwable)
    }

    @JvmStatic
    fun sendEvent(event: Event) {
        // Only EventScribes get events. LogScribes never see them.
        forEachEventScribe { sendEventTo(event, it) }
    }

    /** The names under which callers send events; each is sendEvent. */
    @JvmStatic
    fun send(event: Event) = sendEvent(event)

    /**
     * This is another name for sendEvent.
     */
    @JvmStatic
    fun logEvent(event: Event) = sendEvent(event)

    @JvmStatic
    fun track(event: Event) = sendEvent(event)

    /** The names under which callers log at debug level; each is logDebug. */
    @JvmStatic
    fun log(tag: String?, message: String?) = logDebug(tag, message)

    /**
     * This is another name for logDebug that takes a throwable.
     */
    @JvmStatic
    fun logDebugWithThrowable(tag: String?, message: String?, throwable: Throwable?) =
        logDebug(tag, message, throwable)

    private fun sendEventTo(event: Event, scribe: EventScribe) {
        scribe.onEvent(event)
    }

    private fun forEachEventScribe(action: (EventScribe) -> Unit) {
        // The copy lets register run on another thread while this loop goes on. A scribe added
        // meanwhile misses only this call.
        synchronized(this) { eventScribes.toList() }.forEach(action)
    }

    private fun forEachLogScribe(action: (LogScribe) -> Unit) {
        // This works the same way as forEachEventScribe, but for the log set.
        synchronized(this) { logScribes.toList() }.forEach(action)
    }

    interface Event
}
