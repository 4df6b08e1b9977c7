/*
 * Internal scribe contract that is handed Scriptorium events one at a time through onEvent.
 */
package pl.wp.scriptorium.scribes.base

import pl.wp.scriptorium.Scriptorium

internal interface EventScribe : Scribe {

    fun onEvent(event: Scriptorium.Event)
}
