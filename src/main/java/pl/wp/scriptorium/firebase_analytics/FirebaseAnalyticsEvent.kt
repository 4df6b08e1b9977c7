/*
 * An event in the shape sent to Firebase Analytics: a name plus ordered string parameter pairs.
 */
package pl.wp.scriptorium.firebase_analytics

import pl.wp.scriptorium.Scriptorium

internal data class FirebaseAnalyticsEvent(
    val name: String,
    val params: List<Pair<String, String>>,
) : Scriptorium.Event
