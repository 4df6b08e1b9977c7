/*
 * Fires a control URL request on the IO scheduler and keeps its Disposable, so sendIfIdle skips
 * later calls while one is held. sendInternal starts a call regardless of that state and
 * overwrites the field. Only the error path sets the field back to null.
 */
package pl.wp.pocztao2.ui.adverts.domain

import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import pl.wp.pocztao2.scriptorium.logError
import pl.wp.pocztao2.utils.network.UrlCaller

class ControlUrlSender(
    private val urlCaller: UrlCaller
) {

    private var subscription: Disposable? = null

    // Calls the url only once; a failed call clears the subscription so it can be retried
    fun sendIfIdle(controlUrl: String) {
        if (subscription == null) {
            sendInternal(controlUrl)
        }
    }

    fun sendInternal(controlUrl: String) {
        subscription = urlCaller
            .call(controlUrl)
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = {
                    subscription?.dispose()
                    subscription = null
                    it.logError(this)
                }
            )
    }

    /**
     * Disposes without clearing the field, so sendIfIdle stays a no-op afterwards.
     */
    fun cancel() {
        subscription?.dispose()
    }
}
