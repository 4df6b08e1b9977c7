/*
 * Saves a user's premium account data and finds it by email.
 */
package pl.wp.data.premium_packages.local

interface PremiumAccountLocalRepository {
    suspend fun save(dto: PremiumAccountLocalDto)

    suspend fun findByUserEmail(userEmail: String): PremiumAccountLocalDto?
}
