/*
 * Contract for suspending reads of the stored log-out reason, which may be null.
 */
package pl.wp.domain.feature.log_out

import pl.wp.domain.data.model.LogoutReason

interface GetLogOutReason {

    suspend fun getLogOutReason(): LogoutReason?
}
