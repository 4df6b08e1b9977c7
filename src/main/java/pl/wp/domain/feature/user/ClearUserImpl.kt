/*
 * Clears the signed-in user's local data by first saving any given logout reason, then deleting
 * the stored user record and removing cookies; a null reason skips only the save step.
 */
package pl.wp.domain.feature.user

import pl.wp.domain.data.CookieDao
import pl.wp.domain.data.LogoutReasonDao
import pl.wp.domain.data.UserDao
import pl.wp.domain.data.model.LogoutReason

class ClearUserImpl(
    private val userDao: UserDao,
    private val cookieDao: CookieDao,
    private val logoutReasonDao: LogoutReasonDao,
) : ClearUser {

    override suspend fun clear(logoutReason: LogoutReason?) {
        logoutReason?.let { logoutReasonDao.saveLogoutReason(it) }
        userDao.deleteUser()
        cookieDao.removeCookies()
    }
}
