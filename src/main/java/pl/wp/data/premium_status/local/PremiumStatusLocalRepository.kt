/*
 * Saves a user's premium status and observes it by email as a nullable value.
 */
package pl.wp.data.premium_status.local

import kotlinx.coroutines.flow.Flow

internal interface PremiumStatusLocalRepository {
    fun observeByEmail(userEmail: String): Flow<PremiumStatusLocalDto?>

    suspend fun save(dto: PremiumStatusLocalDto)
}
