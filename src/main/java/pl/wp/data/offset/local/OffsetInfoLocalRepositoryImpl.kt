/*
 * Stores and reads offset records in Realm, each matched on three fields together: the endpoint's
 * enum name, the user email and the current marker. A save runs inside realmOperations.execute,
 * deleting every record that matches the new one's fields before inserting it, so one save leaves
 * a single record for that combination. A read passes the same query to realmOperations.findFirst.
 * Both paths build their query through queryOffset, so they always match on the same rule.
 */
package pl.wp.data.offset.local

import io.realm.Realm
import io.realm.RealmQuery
import pl.wp.data.base.realm.access.RealmOperations

class OffsetInfoLocalRepositoryImpl(private val realmOperations: RealmOperations) : OffsetInfoLocalRepository {

    /**
     * These strings must match the stored property names of OffsetInfoLocalDto, or the queries
     * built below will not match.
     */
    private val endpointFieldName = "endpointField"
    private val userEmailFieldName = "userEmail"
    private val currentMarkerFieldName = "currentMarker"

    override suspend fun saveOffsetInfo(dto: OffsetInfoLocalDto) {
        realmOperations.execute { writeOffset(dto, this) }
    }

    // Drops any stored offset with the same endpoint, user and marker before storing the new one.
    private fun writeOffset(dto: OffsetInfoLocalDto, realm: Realm) {
        queryOffset(realm, dto.endpoint, dto.userEmail, dto.currentMarker).findAll().deleteAllFromRealm()
        realm.insert(dto)
    }

    override suspend fun findOffsetInfo(
        endpoint: OffsetInfoLocalDto.Endpoint,
        userEmail: String,
        currentMarker: String?,
    ): OffsetInfoLocalDto? =
        realmOperations.findFirst {
            readFirstOffset(endpoint, userEmail, currentMarker, this)
        }

    private fun readFirstOffset(
        endpoint: OffsetInfoLocalDto.Endpoint,
        userEmail: String,
        currentMarker: String?,
        realm: Realm,
    ) = queryOffset(realm, endpoint, userEmail, currentMarker)

    /**
     * The endpoint is compared by its enum constant name, so renaming a constant leaves older
     * records unmatched. A null currentMarker matches only records whose marker is null.
     */
    private fun queryOffset(
        realm: Realm,
        endpoint: OffsetInfoLocalDto.Endpoint,
        userEmail: String,
        currentMarker: String?,
    ): RealmQuery<OffsetInfoLocalDto> =
        realm
            .where(OffsetInfoLocalDto::class.java)
            .equalTo(endpointFieldName, endpoint.name)
            .and()
            .equalTo(userEmailFieldName, userEmail)
            .and()
            .equalTo(currentMarkerFieldName, currentMarker)
}
