/*
 * Wraps a synchronous session-refresh request in a Completable.
 */
package pl.wp.pocztao2.domain.session

import io.reactivex.Completable
import pl.wp.pocztao2.data.daoframework.dao.session.SessionDao
import pl.wp.pocztao2.data.daoframework.dao.session.request.RefreshSessionRequest

class GetRefreshSessionCompletable(
    private val sessionDao: SessionDao
) {
    private fun refreshSession() = sessionDao.sendSync(RefreshSessionRequest())

    /**
     * fromCallable defers the request until subscription and turns anything it throws into an
     * onError signal.
     */
    fun toCompletable(): Completable = Completable.fromCallable { refreshSession() }
}
