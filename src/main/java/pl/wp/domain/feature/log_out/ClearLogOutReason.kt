/*
 * Contract for a suspending call that clears the stored log-out reason.
 */
package pl.wp.domain.feature.log_out

interface ClearLogOutReason {

    suspend fun clearLogOutReason()
}
