package pl.wp.data.user_data.local

/**
 * The database rows kept for one account.
 */
interface UserDataLocalRepository {
    /** Deletes every row stored for the account [email]. */
    suspend fun setUserEmail(email: String)
}
