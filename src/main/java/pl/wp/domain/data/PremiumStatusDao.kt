package pl.wp.domain.data

import kotlinx.coroutines.flow.Flow

/**
 * Access to premium status
 */
interface PremiumStatusDao {

    /**
     * Observes premium status
     */
    fun observePremiumStatus(userEmail: String): Flow<Result<PremiumStatus>>


    /**
     * Refreshes the premium status data.
     */
    suspend fun refreshPremiumStatus(userEmail: String): Result<Unit>
}
