/*
 * Fetches the current user's birthdate from the server.
 */
package pl.wp.data.user_birthdate.remote

interface UserBirthdateRemoteRepository {
	suspend fun fetchUserBirthdate(): UserBirthdateResult
}
