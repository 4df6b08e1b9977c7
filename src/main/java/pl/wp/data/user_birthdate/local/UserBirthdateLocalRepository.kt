/*
 * Saves a user's birthdate and finds it again by email.
 */
package pl.wp.data.user_birthdate.local

interface UserBirthdateLocalRepository {
	suspend fun save(dto: UserBirthdateLocalDto)

	suspend fun findByEmail(email: String): UserBirthdateLocalDto?
}
