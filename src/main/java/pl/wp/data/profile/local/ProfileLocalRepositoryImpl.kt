/*
 * Realm-backed profile store. Each public method passes a lambda to RealmOperations, which
 * supplies the Realm as receiver. The lambda then either builds an email-equality query or upserts
 * the DTO.
 */
package pl.wp.data.profile.local

import io.realm.Realm
import io.realm.RealmQuery
import pl.wp.data.base.realm.access.RealmOperations

internal class ProfileLocalRepositoryImpl (
    private val realmOperations:RealmOperations
) : ProfileLocalRepository {

    /**
     * This must match the property name in ProfileLocalDto, or Realm rejects the query at runtime.
     */
    private val emailFieldName: String = "email"

    override suspend fun findByEmail(email: String): ProfileLocalDto? {
        return realmOperations.findFirst {
            queryByEmail(email, this)
        }
    }

    override suspend fun save(profileDto: ProfileLocalDto) {
        realmOperations.execute { saveProfile(profileDto, this) }
    }

    private fun queryByEmail(
        email: String,
        realm: Realm
    ): RealmQuery<ProfileLocalDto> {
        return realm.where(ProfileLocalDto::class.java).equalTo(emailFieldName, email)
    }

    private fun saveProfile(dto: ProfileLocalDto, realm: Realm) {
        // This is an upsert, so an existing row with the same email is overwritten.
        realm.insertOrUpdate(dto)
    }
}
