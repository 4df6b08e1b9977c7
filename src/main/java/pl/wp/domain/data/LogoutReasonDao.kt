package pl.wp.domain.data

import pl.wp.domain.data.model.LogoutReason

/**
 * Keeps why the user was logged out, until it has been shown.
 */
interface LogoutReasonDao {
    suspend fun getLogoutReason(): LogoutReason?

    suspend fun saveLogoutReason(logoutReason: LogoutReason)

    suspend fun clearLogoutReason()
}
