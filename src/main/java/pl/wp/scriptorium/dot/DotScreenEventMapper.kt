package pl.wp.scriptorium.dot

import pl.wp.scriptorium.Scriptorium
import pl.wp.scriptorium.dot.data.ScreenEvent

/**
 * Turns an event into the screen event the dot scribe sends, or null for events it doesn't send.
 */
interface DotScreenEventMapper {

    fun map(event: Scriptorium.Event): ScreenEvent?
}
