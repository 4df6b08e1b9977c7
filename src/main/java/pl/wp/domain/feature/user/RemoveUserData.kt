package pl.wp.domain.feature.user

interface RemoveUserData {
    /**
     * Removes everything stored for the user [email].
     */
    suspend fun removeUserData(email: String)
}
