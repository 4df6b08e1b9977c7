/*
 * Saves and looks up PremiumAccountLocalDto rows through RealmOperations. save runs insertOrUpdate
 * inside an execute block, and findByUserEmail builds a where-query on the userEmail field and
 * returns its first match. The companion helpers get the Realm from the lambda receiver rather
 * than keeping their own.
 */
package pl.wp.data.premium_packages.local

import io.realm.Realm
import io.realm.RealmQuery
import pl.wp.data.base.realm.access.RealmOperations

class PremiumAccountLocalRepositoryImpl(
    val realmOperations: RealmOperations
) : PremiumAccountLocalRepository {
    /**
     * Realm queries name fields by string, so this has to match the userEmail property name in
     * PremiumAccountLocalDto.
     */
    private val userEmailKey = "userEmail"

    override suspend fun save(dto: PremiumAccountLocalDto) {
        realmOperations.execute {
            saveDto(dto, this)
        }
    }

    override suspend fun findByUserEmail(userEmail: String) = realmOperations.findFirst {
        buildUserEmailQuery(this@PremiumAccountLocalRepositoryImpl, userEmail, this)
    }

    companion object {
        private fun saveDto(dto: PremiumAccountLocalDto, realm: Realm) {
            // Because userEmail is the primary key, saving a second DTO for the same email
            // replaces the stored row.
            realm.insertOrUpdate(dto)
        }

        private fun buildUserEmailQuery(
            impl: PremiumAccountLocalRepositoryImpl,
            userEmail: String,
            realm: Realm
        ): RealmQuery<PremiumAccountLocalDto> {
            return realm.where(PremiumAccountLocalDto::class.java).equalTo(impl.userEmailKey, userEmail)
        }
    }
}
