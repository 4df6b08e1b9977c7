/*
 * Reads the log-out reason straight from LogoutReasonDao, returning its value, null included,
 * unchanged.
 */
package pl.wp.domain.feature.log_out

import pl.wp.domain.data.LogoutReasonDao
import pl.wp.domain.data.model.LogoutReason

class GetLogOutReasonImpl(private val logoutReasonDao: LogoutReasonDao) : GetLogOutReason {

    override suspend fun getLogOutReason(): LogoutReason? {
        return logoutReasonDao.getLogoutReason()
    }
}
