/*
 * Handles each incoming event by mapping it to a Firebase event, truncating it and sending it
 * through EventsSender.
 */
package pl.wp.scriptorium.firebase_analytics

import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import pl.wp.scriptorium.Scriptorium
import pl.wp.scriptorium.logThrowableWithTag
import pl.wp.scriptorium.firebase_analytics.utils.EventsSender
import pl.wp.scriptorium.firebase_analytics.utils.GetFirebaseEvent

internal class FirebaseAnalyticsEventScribeImpl(
    private val getFirebaseEvent: GetFirebaseEvent,
    private val eventsSender: EventsSender,
) : FirebaseAnalyticsEventScribe {

    /**
     * Returns at once, because the work runs on Schedulers.io(). If the mapper returns null, the
     * Maybe is empty and nothing is sent. Errors are only logged, tagged with this class.
     */
    override fun onEvent(event: Scriptorium.Event) {
        getFirebaseEvent
            .fetchFirebaseEvent(event)
            .flatMapCompletable(eventsSender::send)
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = { it.logThrowableWithTag(this) },
            )
    }

}
