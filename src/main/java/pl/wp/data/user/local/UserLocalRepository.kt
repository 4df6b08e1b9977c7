/*
 * Declares storage for the logged-in email: set it, clear it, or observe it as a nullable flow.
 */
package pl.wp.data.user.local

import kotlinx.coroutines.flow.Flow

interface UserLocalRepository {

    suspend fun setLoggedUserEmail(value: String)

    fun observeLoggedUserEmail(): Flow<String?>

    suspend fun clearLoggedUserEmail()
}
