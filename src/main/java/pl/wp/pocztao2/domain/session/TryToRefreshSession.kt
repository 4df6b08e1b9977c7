package pl.wp.pocztao2.domain.session

import io.reactivex.Completable

class TryToRefreshSession(
    private val getRefreshSessionCompletable: GetRefreshSessionCompletable
) {
    /**
     * retry(1) resubscribes once on any error, giving at most two refresh attempts.
     */
    fun tryRefresh(): Completable = getRefreshSessionCompletable
        .toCompletable()
        .retry(1)
}
