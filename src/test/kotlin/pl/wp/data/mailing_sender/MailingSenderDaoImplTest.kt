/*
 * Builds the mailing senders DAO on the mock server and checks its paging. observeSenders emits a
 * growing list of senders and requests pages of the given count one after another until a page has
 * has_more set to false. page builds a server answer from sender ids, and sender builds the domain
 * value the DAO is expected to map each one to.
 */
package pl.wp.data.mailing_sender

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import pl.wp.data.DataTest
import pl.wp.data.base.exceptions.ThrowableToBaseDataExceptionMapperImpl
import pl.wp.data.mailing_sender.mappers.MailingSenderRemoteToEntityMapper
import pl.wp.data.mailing_sender.remote.MailingSendersRemoteRepositoryImpl
import pl.wp.domain.data.model.Email
import pl.wp.domain.data.model.MailingSender
import pl.wp.domain.data.model.TimestampMillis
import pl.wp.domain.data.model.listing.MailId

class MailingSenderDaoImplTest : DataTest() {

    private val dao = MailingSenderDaoImpl(
        MailingSendersRemoteRepositoryImpl(stack.endpointsCreator),
        MailingSenderRemoteToEntityMapper(),
        ThrowableToBaseDataExceptionMapperImpl(),
    )

    private fun page(hasMore: Boolean, vararg ids: String) = MockResponse().setBody(
        ids.joinToString(",", """{"has_more":$hasMore,"senders":[""", "]}") {
            """{"email":"$it@shop.example","incoming_date":1700000000,"mailid":"m-$it","name":"$it","snippet":"s","subject":"t"}"""
        }
    )

    /**
     * The incoming date is expected in milliseconds, so the 1700000000 of page becomes
     * 1700000000000.
     */
    private fun sender(id: String) =
        MailingSender(Email("$id@shop.example"), TimestampMillis(1700000000000), MailId("m-$id"), id, "s", "t")

    @Test
    fun readingThePageToItsLastSenderLoadsTheNextUntilThereAreNoMore() = runBlocking {
        server.enqueue(page(hasMore = true, "a", "b"))
        server.enqueue(page(hasMore = false, "c"))

        // Each emitted list is copied, and take(2) stops after the two expected emissions.
        // withTimeout fails the test after ten seconds if the second page never arrives.
        val pages = withTimeout(10_000) { dao.observeSenders(2).map { it.toList() }.take(2).toList() }

        // The second emission holds the first page followed by the second, not the second page
        // alone.
        assertEquals(listOf(listOf(sender("a"), sender("b")), listOf(sender("a"), sender("b"), sender("c"))), pages)
        // Pages are numbered from 1, and each request repeats the count given to observeSenders.
        assertEquals("""{"count":2,"page":1}""", server.takeRequest().body.readUtf8())
        assertEquals("""{"count":2,"page":2}""", server.takeRequest().body.readUtf8())
    }
}
