/*
 * Adds a retry policy to Completables and Singles: when the source fails with
 * SessionInactiveException, the session is refreshed and the source resubscribed. Both public
 * retry methods feed the retryWhen error stream into handleSessionErrors. There, each error
 * becomes either a single Unit, which makes retryWhen resubscribe, or an error, which ends the
 * chain. A flag kept per error stream allows only one refresh.
 */
package pl.wp.pocztao2.domain.session

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import org.reactivestreams.Publisher
import pl.wp.pocztao2.exceptions.api.login.SessionInactiveException
import java.util.concurrent.atomic.AtomicBoolean

class InactiveSessionRefresher(
    private val tryToRefreshSession: TryToRefreshSession
) {

    fun retryCompletable(completable: Completable): Completable =
        completable.retryWhen { errors ->
            refreshCompletableErrors(this, errors)
        }

    fun <T> retrySingle(single: Single<T>): Single<T> =
        single.retryWhen { errors ->
            refreshSingleErrors(this, errors)
        }

    private fun refreshCompletableErrors(
        refresher: InactiveSessionRefresher,
        errors: Flowable<Throwable>
    ) = refresher.handleSessionErrors(errors)


    private fun refreshSingleErrors(
        refresher: InactiveSessionRefresher,
        errors: Flowable<Throwable>
    ) = refresher.handleSessionErrors(errors)

    // The session is refreshed at most once per subscription; later errors are passed on.
    fun handleSessionErrors(errors: Flowable<Throwable>): Flowable<Unit> {
        // A fresh flag is made for each error stream, so each subscription gets its own single
        // refresh.
        val hasSessionBeenRefreshed = AtomicBoolean(false)
        return errors.flatMap { handleSessionError(hasSessionBeenRefreshed, this, it) }
    }

    private fun handleSessionError(
        hasSessionBeenRefreshed: AtomicBoolean,
        refresher: InactiveSessionRefresher,
        throwable: Throwable
    ): Publisher<Unit> =
        when {
            // Any other error, or a second inactive-session error, is passed on unchanged.
            throwable is SessionInactiveException && !hasSessionBeenRefreshed.get() -> {
                hasSessionBeenRefreshed.getAndSet(true)

                // If the refresh itself fails, its error replaces the original one and no
                // resubscription happens.
                refresher.tryToRefreshSession.tryRefresh()
                    .andThen(Flowable.just(Unit))
            }
            else ->
                Flowable.error(throwable)
        }
}
