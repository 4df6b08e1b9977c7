package pl.wp.domain.feature.log_out

import pl.wp.domain.data.LogoutReasonDao

class GetLogOutReasonImpl(private val logoutReasonDao: LogoutReasonDao) : GetLogOutReason {

    override suspend fun getLogOutReason(): LogOutReason? {
        // Returns the DAO's value unchanged, including null.
        return logoutReasonDao.getLogoutReason()
    }
}
