package pl.wp.scriptorium.firebase_analytics

import pl.wp.scriptorium.Scriptorium

/**
 * Turns an event into a Firebase Analytics event, or null for events it doesn't send.
 */
internal interface FirebaseAnalyticsEventMapper {

    fun map(event: Scriptorium.Event): FirebaseAnalyticsEvent?
}
