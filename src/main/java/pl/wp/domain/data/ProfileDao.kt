package pl.wp.domain.data

interface ProfileDao {
    /**
     * One-shot read for email; the outcome comes wrapped in Result.
     */
    suspend fun getProfile(email: String): Result<Profile>
}
