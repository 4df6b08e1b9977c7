package pl.wp.data.offset.local

/**
 * The stored answers of paged endpoints, one per endpoint, user and requested marker.
 */
interface OffsetInfoLocalRepository {
    suspend fun saveOffsetInfo(dto: OffsetInfoLocalDto)

    suspend fun findOffsetInfo(
        endpoint: OffsetInfoLocalDto.Endpoint,
        userEmail: String,
        currentMarker: String?,
    ): OffsetInfoLocalDto?
}
