/*
 * Builds the profile DAO from real local repositories and an ETag store on the mock server, and
 * checks its fetch path. A fetched profile is mapped and stored with the server's ETag. A later
 * fetch sends that ETag as If-None-Match, so a 304 or a failure can be answered from the stored
 * profile. clear runs before every later fetch so that the DAO asks the server again instead of
 * answering from what it already holds.
 */
package pl.wp.data.profile

import dagger.Lazy
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import pl.wp.data.DataTest
import pl.wp.data.base.utils.FetchCacheBuilder
import pl.wp.data.base.utils.FetchWithETag
import pl.wp.data.etag.local.ETagLocalDto
import pl.wp.data.etag.local.ETagLocalRepositoryImpl
import pl.wp.data.profile.local.ProfileLocalRepositoryImpl
import pl.wp.data.profile.mappers.GetProfileLocalDto
import pl.wp.data.profile.mappers.ProfileLocalDtoToEntityMapper
import pl.wp.data.profile.mappers.ProfileRemoteResultToProfileMapper
import pl.wp.data.profile.remote.ProfileRemoteRepositoryImpl
import pl.wp.domain.data.model.AdvertId
import pl.wp.domain.data.model.Profile

class ProfileDaoImplTest : DataTest() {

    /**
     * Kept as a field so tests can read the stored ETag directly.
     */
    private val eTags = ETagLocalRepositoryImpl(stack.realmOperations)
    private val local = ProfileLocalRepositoryImpl(stack.realmOperations)
    /**
     * local is the same instance the tests read, so what the DAO stores can be checked.
     */
    private val dao = ProfileDaoImpl(
        Lazy { ProfileRemoteRepositoryImpl(stack.endpointsCreator) },
        Lazy { local },
        ProfileRemoteResultToProfileMapper(),
        GetProfileLocalDto(),
        ProfileLocalDtoToEntityMapper(),
        FetchWithETag(eTags),
        FetchCacheBuilder(stack.clock),
    )

    /**
     * Surname and advert id stay fixed, and only the first name changes between answers, which is
     * how the tests tell a fresh fetch from a stored one.
     */
    private fun profileJson(name: String) =
        """{"data":{"name":"$name","surname":"Kowalski","adv_uuid":"adv-1","photo":null}}"""

    @Test
    fun fetchedProfileIsStoredWithItsETagAndServedFromStoreWhenNotModified() = runBlocking {
        val email = "jan.fetch@mail.example"
        server.enqueue(MockResponse().setBody(profileJson("Jan")).setHeader("ETag", "\"v1\""))

        val fetched = dao.getProfile(email)

        assertEquals(Profile("Jan", "Kowalski", AdvertId("adv-1")), fetched)
        // The first fetch is sent without If-None-Match, since no ETag is stored for this address
        // yet.
        assertNull(server.takeRequest().getHeader("If-None-Match"))
        assertEquals("Jan", local.findByEmail(email)?.firstName)
        // The ETag is kept per endpoint and email, with its quotes.
        assertEquals("\"v1\"", eTags.getByEndpointAndEmail(ETagLocalDto.Endpoint.PROFILE, email)?.eTag)

        dao.clear()
        server.enqueue(MockResponse().setResponseCode(304))

        // The 304 has no body, so the equal profile must come from the store.
        assertEquals(fetched, dao.getProfile(email))
        assertEquals("\"v1\"", server.takeRequest().getHeader("If-None-Match"))
    }

    @Test
    fun failedFetchFallsBackToTheStoredProfile() = runBlocking {
        val email = "jan.fallback@mail.example"
        server.enqueue(MockResponse().setBody(profileJson("Anna")))
        assertEquals("Anna", dao.getProfile(email).firstName)
        dao.clear()
        // The 500 after clear is answered with the profile stored by the first fetch.
        server.enqueue(MockResponse().setResponseCode(500))

        assertEquals("Anna", dao.getProfile(email).firstName)
    }

    @Test
    fun refetchedProfileReplacesTheStoredOne() = runBlocking {
        val email = "jan.refetch@mail.example"
        server.enqueue(MockResponse().setBody(profileJson("Jan")))
        dao.getProfile(email)
        dao.clear()
        // The second fetch stores Janek over Jan for the same address.
        server.enqueue(MockResponse().setBody(profileJson("Janek")))
        dao.getProfile(email)
        dao.clear()
        server.enqueue(MockResponse().setResponseCode(500))

        assertEquals("Janek", dao.getProfile(email).firstName)
        // The stored row, not only the returned value, holds the newer name.
        assertEquals("Janek", local.findByEmail(email)?.firstName)
    }
}
