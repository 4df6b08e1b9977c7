package pl.wp.domain.data

import kotlinx.coroutines.flow.Flow
import pl.wp.domain.data.model.PremiumStatus

/**
 * Access to premium status
 */
interface PremiumStatusDao {

    /**
     * Observes premium status
     */
    fun observePremiumStatus(userEmail: String): Flow<PremiumStatus?>


    /**
     * Refreshes the premium status data.
     */
    suspend fun refreshPremiumStatus(userEmail: String)
}
