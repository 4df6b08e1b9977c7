/*
 * Stores and looks up ETag entries in Realm by endpoint and user email. Saving runs one
 * transaction through realmOperations.execute that deletes matching entries and then inserts the
 * new one. Reads return the first match of the same query.
 */
package pl.wp.data.etag.local

import io.realm.Realm
import io.realm.RealmQuery
import pl.wp.data.base.realm.access.RealmOperations

internal class ETagLocalRepositoryImpl(
    private val realmOperations: RealmOperations,
) : ETagLocalRepository {

    override fun save(dto: ETagLocalDto) {
        realmOperations.execute {
            saveInTransaction(dto, this)
        }
    }

    override fun getByEndpointAndEmail(
        endpoint: ETagLocalDto.Endpoint,
        userEmail: String,
    ): ETagLocalDto? = realmOperations.findFirst {
        queryEndpointAndEmail(endpoint, userEmail, this)
    }

    private fun queryEndpointAndEmail(
        endpoint: ETagLocalDto.Endpoint,
        userEmail: String,
        realm: Realm,
    ): RealmQuery<ETagLocalDto> = buildQuery(realm, endpoint, userEmail)

    /**
     * This runs inside the transaction opened by save. Because every match is deleted before the
     * insert, a later lookup for this endpoint and email finds only the new entry.
     */
    private fun saveInTransaction(dto: ETagLocalDto, realm: Realm) {
        // Remove any stored entry for the same endpoint and user before inserting the new one
        buildQuery(realm, dto.endpoint, dto.userEmail)
            .findAll()
            .deleteAllFromRealm()
        realm.insert(dto)
    }

    /**
     * Matching uses endpoint.name, the enum constant's name, and the exact email string. The two
     * field-name strings below must equal the stored field names of ETagLocalDto.
     */
    private fun buildQuery(
        realm: Realm,
        endpoint: ETagLocalDto.Endpoint,
        userEmail: String,
    ) = realm
        .where(ETagLocalDto::class.java)
        .equalTo(endpointFieldName, endpoint.name)
        .and()
        .equalTo(userEmailFieldName, userEmail)

    private val endpointFieldName: String = "endpointField"

    private val userEmailFieldName: String = "userEmail"
}
