package pl.wp.pocztao2.scriptorium

import pl.wp.scriptorium.scribes.base.Scribe
import pl.wp.scriptorium.Scriptorium as LibraryScriptorium

/**
 * The app's older logging entry point: each call goes to the statistics library's
 * [pl.wp.scriptorium.Scriptorium], which holds the registered scribes.
 */
object Scriptorium {

    @JvmStatic
    fun addScribe(vararg scribes: Scribe) = LibraryScriptorium.register(*scribes)

    @JvmStatic
    fun log(tag: String?, message: String?) = LibraryScriptorium.logDebug(tag, message)

    @JvmStatic
    fun logMessage(tag: String?, message: String?) = LibraryScriptorium.logInfo(tag, message)
}
