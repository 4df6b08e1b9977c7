package pl.wp.domain.data

interface UserBirthdateDao {

    /**
     * One-shot read; the birthdate comes in a DataSource inside Result.
     */
    suspend fun getUserBirthdate(email: String): Result<DataSource<UserBirthdate>>
}
