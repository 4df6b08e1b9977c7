/*
 * Streams the logged user's premium status from the DAO through the force-logout handling, and
 * reports a missing status as inactive.
 */
package pl.wp.domain.feature.premium_status

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import pl.wp.domain.data.PremiumStatusDao
import pl.wp.domain.data.model.PremiumStatus
import pl.wp.domain.feature.user.ClearUserOnForceLogout
import pl.wp.domain.feature.user.RequireLoggedUser

class ObservePremiumStatusImpl(
    private val premiumStatusDao: PremiumStatusDao,
    private val requireLoggedUser: RequireLoggedUser,
    private val clearUserOnForceLogout: ClearUserOnForceLogout,
) : ObservePremiumStatus {
    override fun invoke(): Flow<PremiumStatus> {
        // The flow is cold, so the logged user is looked up only when the result is collected, and
        // again on each new collection.
        val userIds = flow { emit(requireLoggedUser()) }
        // Switches to the DAO's status stream for that user, wrapped by
        // clearUserOnForceLogout.apply. emitAll forwards each status until that stream ends.
        val premiumStatus = userIds.transformLatest { userId ->
            emitAll(clearUserOnForceLogout.apply(premiumStatusDao.observePremiumStatus(userId)))
        }
        // A missing status counts as inactive
        return premiumStatus.map { it ?: PremiumStatus.Inactive }
    }
}
