/*
 * Suspending contract for looking up a stored profile by email and saving one.
 */
package pl.wp.data.profile.local

internal interface ProfileLocalRepository {
    suspend fun findByEmail(email: String): ProfileLocalDto?

    suspend fun save(profileDto: ProfileLocalDto)
}
