/*
 * Clears the stored log-out reason by delegating directly to LogoutReasonDao.
 */
package pl.wp.domain.feature.log_out

import pl.wp.domain.data.LogoutReasonDao

class ClearLogOutReasonImpl(private val logoutReasonDao: LogoutReasonDao) : ClearLogOutReason {

    override suspend fun clearLogOutReason() {
        logoutReasonDao.clearLogoutReason()
    }
}
