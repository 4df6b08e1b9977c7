/*
 * Defines the contract for wiping the stored user, optionally recording why.
 */
package pl.wp.domain.feature.user

import pl.wp.domain.data.model.LogoutReason

interface ClearUser {

    suspend fun clear(logoutReason: LogoutReason?)
}
