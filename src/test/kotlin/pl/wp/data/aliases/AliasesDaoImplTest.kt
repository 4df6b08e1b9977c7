/*
 * Checks that the aliases DAO first emits what is stored locally and then, after a fetch from the
 * mock server, what the server returned, using ETags to skip unchanged answers. storeAliases fills
 * the store through a first fetch. Each later observeAliases call uses up exactly one enqueued
 * server answer. The local repository reads the same Realm store, so the tests can confirm what
 * was saved.
 */
package pl.wp.data.aliases

import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import pl.wp.data.DataTest
import pl.wp.data.aliases.local.AliasesLocalRepositoryImpl
import pl.wp.domain.data.model.Alias

class AliasesDaoImplTest : DataTest() {

    private val local = AliasesLocalRepositoryImpl(stack.realmOperations)
    private val dao = stack.aliasesDao

    /**
     * The server sends a null name for the second alias, and it is stored and emitted as an empty
     * name.
     */
    private val aliases = listOf(Alias("Jan", "jan@mail.example", true), Alias("", "jk@mail.example", false))

    private suspend fun storeAliases(email: String) {
        server.enqueue(
            MockResponse().setHeader("ETag", "\"a1\"").setBody(
                """{"data":[{"email":"jan@mail.example","name":"Jan","default":true},""" +
                    """{"email":"jk@mail.example","name":null,"default":false}]}""",
            ),
        )
        // The flow emits the stored list, which is empty here, and then the fetched one; it then
        // completes, so toList returns.
        assertEquals(listOf(emptyList(), aliases), dao.observeAliases(email).toList())
        // Nothing has been fetched yet, so no ETag is sent back.
        assertEquals(null, server.takeRequest().getHeader("If-None-Match"))
    }

    @Test
    fun fetchedAliasesAreStoredAndEmittedAfterTheStoredOnes() = runBlocking {
        val email = "jan.aliases@mail.example"
        storeAliases(email)
        assertEquals(2, local.queryAliases(email).size)

        server.enqueue(MockResponse().setResponseCode(304))
        // A 304 leaves only the single emission of what was already stored.
        assertEquals(listOf(aliases), dao.observeAliases(email).toList())
        assertEquals("\"a1\"", server.takeRequest().getHeader("If-None-Match"))
    }

    @Test
    fun failedOrEmptyAnswersKeepTheStoredAliases() = runBlocking {
        val email = "jan.kept@mail.example"
        storeAliases(email)

        // A 500 and an empty data list each keep the two stored aliases.
        server.enqueue(MockResponse().setResponseCode(500))
        assertEquals(listOf(aliases), dao.observeAliases(email).toList())
        server.enqueue(MockResponse().setBody("""{"data":[]}"""))
        assertEquals(listOf(aliases), dao.observeAliases(email).toList())
        assertEquals(2, local.queryAliases(email).size)
    }
}
