package pl.wp.data.etag.local

/**
 * Keeps the last ETag of each endpoint per user.
 */
interface ETagLocalRepository {
    fun save(dto: ETagLocalDto)

    fun getByEndpointAndEmail(endpoint: ETagLocalDto.Endpoint, userEmail: String): ETagLocalDto?
}
