package pl.wp.domain.data

interface UserDataDao {
    /**
     * Removes everything stored for the user [email].
     */
    suspend fun deleteUserData(email: String)
}
