package pl.wp.data.aliases

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.wp.data.DataTestStack
import pl.wp.data.aliases.local.AliasesLocalRepositoryImpl
import pl.wp.data.aliases.mappers.AliasLocalDtoToEntityMapper
import pl.wp.data.aliases.mappers.AliasesRemoteResultToLocalDtoMapper
import pl.wp.data.aliases.remote.AliasesRemoteRepositoryImpl
import pl.wp.data.base.utils.FetchWithETag
import pl.wp.data.etag.local.ETagLocalRepositoryImpl
import pl.wp.domain.data.model.Alias

@RunWith(RobolectricTestRunner::class)
class AliasesDaoImplTest {

    private val server = MockWebServer().apply { start() }
    private val stack = DataTestStack(ApplicationProvider.getApplicationContext(), server)
    private val local = AliasesLocalRepositoryImpl(stack.realmOperations)
    private val dao = AliasesDaoImpl(
        AliasesRemoteRepositoryImpl(stack.endpointsCreator),
        local,
        AliasLocalDtoToEntityMapper(),
        AliasesRemoteResultToLocalDtoMapper(),
        FetchWithETag(ETagLocalRepositoryImpl(stack.realmOperations)),
    )

    private val aliases = listOf(Alias("Jan", "jan@mail.example", true), Alias("", "jk@mail.example", false))

    @After
    fun tearDown() = server.shutdown()

    private suspend fun storeAliases(email: String) {
        server.enqueue(
            MockResponse().setHeader("ETag", "\"a1\"").setBody(
                """{"data":[{"email":"jan@mail.example","name":"Jan","default":true},""" +
                    """{"email":"jk@mail.example","name":null,"default":false}]}""",
            ),
        )
        assertEquals(listOf(emptyList(), aliases), dao.observeAliases(email).toList())
        assertEquals(null, server.takeRequest().getHeader("If-None-Match"))
    }

    @Test
    fun fetchedAliasesAreStoredAndEmittedAfterTheStoredOnes() = runBlocking {
        val email = "jan.aliases@mail.example"
        storeAliases(email)
        assertEquals(2, local.queryAliases(email).size)

        server.enqueue(MockResponse().setResponseCode(304))
        assertEquals(listOf(aliases), dao.observeAliases(email).toList())
        assertEquals("\"a1\"", server.takeRequest().getHeader("If-None-Match"))
    }

    @Test
    fun failedOrEmptyAnswersKeepTheStoredAliases() = runBlocking {
        val email = "jan.kept@mail.example"
        storeAliases(email)

        server.enqueue(MockResponse().setResponseCode(500))
        assertEquals(listOf(aliases), dao.observeAliases(email).toList())
        server.enqueue(MockResponse().setBody("""{"data":[]}"""))
        assertEquals(listOf(aliases), dao.observeAliases(email).toList())
        assertEquals(2, local.queryAliases(email).size)
    }
}
