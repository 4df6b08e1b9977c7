/*
 * Saves and looks up birthdate records in Realm through the injected RealmOperations. Saving
 * passes an insert-or-update to execute, and lookup builds an email query whose first match is
 * returned, or null.
 */
package pl.wp.data.user_birthdate.local

import io.realm.Realm
import io.realm.RealmQuery
import pl.wp.data.base.realm.access.RealmOperations

class UserBirthdateLocalRepositoryImpl(
	private val realmOperations: RealmOperations,
) : UserBirthdateLocalRepository {

	/**
	 * Must match the primary-key property name in UserBirthdateLocalDto, because the query names
	 * the field as text.
	 */
	private val userEmailFieldName: String = "userEmail"

	override suspend fun save(dto: UserBirthdateLocalDto) {
		realmOperations.execute { insertOrUpdateDto(dto, this) }
	}

	override suspend fun findByEmail(email: String): UserBirthdateLocalDto? =
		realmOperations.findFirst { queryUserByEmail(email, this) }

	private fun queryUserByEmail(email: String, realm: Realm): RealmQuery<UserBirthdateLocalDto> =
		realm
			.where(UserBirthdateLocalDto::class.java)
			.equalTo(userEmailFieldName, email)

	private fun insertOrUpdateDto(dto: UserBirthdateLocalDto, realm: Realm) {
		// Because the email is the primary key, saving again for the same email replaces that
		// record instead of adding a second one.
		realm.insertOrUpdate(dto)
	}
}
