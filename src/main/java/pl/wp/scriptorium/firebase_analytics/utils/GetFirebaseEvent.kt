/*
 * Turns a generic Scriptorium event into a size-limited Firebase event inside a Maybe.
 */
package pl.wp.scriptorium.firebase_analytics.utils

import io.reactivex.Maybe

import pl.wp.scriptorium.Scriptorium
import pl.wp.scriptorium.firebase_analytics.FirebaseAnalyticsEvent
import pl.wp.scriptorium.firebase_analytics.FirebaseAnalyticsEventMapper

internal class GetFirebaseEvent(
    private val mapper: FirebaseAnalyticsEventMapper,
    private val assureEventParamsCorrectness: AssureEventParamsCorrectness,
) {
    /**
     * The mapper runs only on subscription. A null result gives an empty Maybe and a thrown
     * exception gives an error, and truncation is skipped in both cases.
     */
    fun fetchFirebaseEvent(event: Scriptorium.Event): Maybe<FirebaseAnalyticsEvent> =
        Maybe
            .fromCallable { mapper.map(event) }
            .map(assureEventParamsCorrectness::truncateEvent)
}
