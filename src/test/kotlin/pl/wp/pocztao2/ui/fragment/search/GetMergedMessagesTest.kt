package pl.wp.pocztao2.ui.fragment.search

import org.junit.Assert.assertEquals
import org.junit.Test
import pl.wp.pocztao2.data.model.pojo.drafts.DraftState
import pl.wp.pocztao2.data.model.pojo.highlights.HighlightsCollection
import pl.wp.pocztao2.data.model.pojo.search.SearchMessage

/**
 * The search screen shows the server's pages and the stored messages merged newest first.
 */
class GetMergedMessagesTest {

    private val merge = GetMergedMessages()

    private fun message(mailId: String, incomingDate: Long) = SearchMessage(
        mailId, "subject", "snippet", emptyList(), incomingDate, emptyList(), "c-$mailId", 0,
        emptyList(), "sender", false, 1, false, DraftState(), emptyList(), HighlightsCollection(),
        null, emptyList(), emptyList(), false, false, "marker",
    )

    private fun List<SearchMessage>.ids() = map { it.mailId }

    @Test
    fun storedMessagesFillInBetweenServerPagesAndTheRestWaitsForTheLastPage() {
        val remote = listOf(message("r9", 9), message("r5", 5))
        val local = listOf(message("l7", 7), message("r5", 5), message("l3", 3))

        // l3 is older than the last server message: a later page could come before it.
        assertEquals(listOf("r9", "l7", "r5"), merge.mergeMessages(remote, local, allRemoteDataLoaded = false).ids())
        // Once the server has nothing more, the older stored messages follow; r5 is not doubled.
        assertEquals(listOf("r9", "l7", "r5", "l3"), merge.mergeMessages(remote, local, allRemoteDataLoaded = true).ids())
    }

    @Test
    fun missingSidesCountAsEmpty() {
        val local = listOf(message("l7", 7))

        assertEquals(emptyList<String>(), merge.mergeMessages(null, local, allRemoteDataLoaded = false).ids())
        assertEquals(listOf("l7"), merge.mergeMessages(null, local, allRemoteDataLoaded = true).ids())
        assertEquals(listOf("r1"), merge.mergeMessages(listOf(message("r1", 1)), null, allRemoteDataLoaded = false).ids())
    }
}
