/*
 * Reads and writes the cached premium status in Realm through RealmOperations. observeByEmail
 * builds an email-filtered query inside the observe block, and save runs insertOrUpdate inside an
 * execute block.
 */
package pl.wp.data.premium_status.local

import io.realm.Realm
import io.realm.RealmQuery
import kotlinx.coroutines.flow.Flow
import pl.wp.data.base.realm.access.RealmOperations

internal class PremiumStatusLocalRepositoryImpl(
    val realmOperations: RealmOperations,
) : PremiumStatusLocalRepository {

    /**
     * Taken from the property reference, so the query's field name follows any rename of
     * userEmail.
     */
    val emailFieldName = PremiumStatusLocalDto::userEmail.name

    override fun observeByEmail(userEmail: String): Flow<PremiumStatusLocalDto?> =
        realmOperations.observe {
            queryByEmail(userEmail, this)
        }

    override suspend fun save(dto: PremiumStatusLocalDto) {
        realmOperations.execute {
            saveDtoInTransaction(dto, this)
        }
    }

    private fun queryByEmail(email: String, realm: Realm): RealmQuery<PremiumStatusLocalDto> =
        realm.where(PremiumStatusLocalDto::class.java)
            .equalTo(emailFieldName, email)

    private fun saveDtoInTransaction(dto: PremiumStatusLocalDto, realm: Realm) {
        realm.insertOrUpdate(dto)
    }
}
