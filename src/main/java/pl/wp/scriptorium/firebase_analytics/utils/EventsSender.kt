/*
 * Wraps the Firebase logging call in a Completable, so the parameters become a Bundle and are sent
 * only on subscription.
 */
package pl.wp.scriptorium.firebase_analytics.utils

import io.reactivex.Completable

import pl.wp.scriptorium.firebase_analytics.FirebaseAnalyticsEvent

internal class EventsSender(
    private val firebaseAnalytics: FirebaseAnalyticsWrapper,
    private val getBundle: GetBundle,
) {
    fun send(event: FirebaseAnalyticsEvent): Completable = Completable
        .fromAction {
            // An exception from building the bundle or from logEvent becomes the Completable's
            // error.
            firebaseAnalytics.logEvent(
                event.name,
                getBundle.toBundle(event.params),
            )
        }
}
