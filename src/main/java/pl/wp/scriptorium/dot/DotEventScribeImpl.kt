/*
 * Maps each event to a screen event and sends it on the io scheduler, passing any mapping or send
 * failure to the error delegate as a DotScribeError.
 */
package pl.wp.scriptorium.dot

import io.reactivex.Maybe
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import pl.wp.scriptorium.Scriptorium
import pl.wp.scriptorium.dot.data.ScreenEvent
import pl.wp.scriptorium.dot.data.send.EventsSender
import pl.wp.scriptorium.scribes.base.ScribeErrorDelegate

internal class DotEventScribeImpl(
    private val mapper: DotScreenEventMapper,
    private val eventsSender: EventsSender,
    private val errorDelegate: ScribeErrorDelegate
) : DotEventScribe {
    override fun onEvent(event: Scriptorium.Event) {
        // A null mapping result completes empty, so nothing is sent.
        Maybe.fromCallable<ScreenEvent> { mapper.map(event) }
            .flatMapCompletable(eventsSender::sendEvent)
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError = { errorDelegate.onError(DotScribeError(cause = it)) })
    }
}
