package pl.wp.scriptorium.dot

import pl.wp.scriptorium.scribes.base.EventScribe

/**
 * Sends the events that the DotScreenEventMapper maps to the dot endpoint.
 */
internal interface DotEventScribe : EventScribe
