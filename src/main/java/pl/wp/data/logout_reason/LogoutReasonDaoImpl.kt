/*
 * Exposes the logout reason through an injected Store, so reading, saving and clearing each
 * delegate straight to that store.
 */
package pl.wp.data.logout_reason

import pl.wp.data.base.cache.Store
import pl.wp.domain.data.LogoutReasonDao
import pl.wp.domain.data.model.LogoutReason

internal class LogoutReasonDaoImpl(
    private val logoutReasonCache: Store<LogoutReason>
) : LogoutReasonDao {

    /**
     * The nullable result comes unchanged from the store.
     */
    override suspend fun getLogoutReason(): LogoutReason? = logoutReasonCache.get()

    override suspend fun saveLogoutReason(logoutReason: LogoutReason) = logoutReasonCache.set(logoutReason)

    override suspend fun clearLogoutReason() = logoutReasonCache.clear()
}
