/*
 * Drives the message DAO's folder listing against the mock server and the local store. It checks
 * the listing request sent, how listed mails are grouped into conversations and mapped, how a
 * failed fetch is reported, and how a locally saved draft joins its conversation. Every test
 * observes the received folder through inbox with the same fixed rules, and waits for the first
 * emission that is either a successful non-empty listing or a failure. serve answers each endpoint
 * of MessageAnswers separately, so the listing info and the messages it names come from separate
 * calls.
 */
package pl.wp.data.message

import io.realm.RealmList
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import pl.wp.data.DataTest
import pl.wp.data.MessageAnswers
import pl.wp.data.MessageAnswers.message
import pl.wp.data.base.exceptions.UnknownNetworkException
import pl.wp.data.draft.local.DraftLocalDto
import pl.wp.data.draft.local.DraftLocalRepositoryImpl
import pl.wp.data.draft_attachment.local.DraftAttachmentLocalDto
import pl.wp.data.message.local.ConversationLocalDto
import pl.wp.data.message.local.DeleteNotLinkedMessageFields
import pl.wp.data.message.local.MessageLocalDto
import pl.wp.data.serve
import pl.wp.domain.data.model.BindersListingRuleMode
import pl.wp.domain.data.model.Etag
import pl.wp.domain.data.model.LazyItemsFlow
import pl.wp.domain.data.model.ListingRules
import pl.wp.domain.data.model.MainFolderIdentifier
import pl.wp.domain.data.model.MainFolderListingRule
import pl.wp.domain.data.model.listing.ConversationId
import pl.wp.domain.data.model.listing.MailId
import pl.wp.domain.data.model.listing.Message
import pl.wp.domain.data.model.listing.MessageDraft
import pl.wp.domain.data.model.listing.MessageParticipant
import pl.wp.domain.data.model.listing.RegularFolderId
import pl.wp.domain.feature.base.UndefinedException

class MessageDaoImplTest : DataTest() {

    /**
     * With these rules, which hold only a main folder rule for label 1, the listing request below
     * is expected to carry no enabled segregators.
     */
    private val dao = stack.messageDao
    private val rules = ListingRules(
        MainFolderListingRule(MainFolderIdentifier.RECEIVED, allOf = listOf(1), anyOf = emptyList(), noneOf = emptyList()),
        BindersListingRuleMode.Classic(emptyList()),
        emptyList(),
    )

    /**
     * Observes the received folder with 20 as the page count, which the request body below carries
     * as count.
     */
    private fun inbox(email: String) = dao.observeMessages(email, MainFolderIdentifier.RECEIVED, 20, rules)

    @Test
    fun listedMailsAreFetchedStoredAndObservedAsConversationsOfTheFolder() = runBlocking {
        val email = "listing@mail.example"
        // The server lists m1 (inbox) and m2 (spam) of conversation c1, and m3 (inbox) of c2.
        server.serve(
            MessageAnswers.LISTING_INFO to MessageAnswers.listingInfo("m1", "m2", "m3"),
            MessageAnswers.MESSAGES to MessageAnswers.messages(message("m1", "c1", 100, "1"), message("m2", "c1", 200, "5"), message("m3", "c2", 300, "1")),
        )

        // Skips earlier emissions until the listing has succeeded with items; withTimeout fails
        // the test after ten seconds otherwise.
        val listing = withTimeout(10_000) { inbox(email).first { it.state == LazyItemsFlow.Success && it.items.isNotEmpty() } }

        // The first request is the listing one, and it sends no mail ids or ETags for this new
        // address.
        assertEquals(
            """{"count":20,"folder":"classic.main","mailids_etags":[],"opts":{"enabledSegregators":[]},"segregatorMode":"classic"}""",
            server.takeRequest().body.readUtf8(),
        )
        // Conversation c2 is the newest; c1 is listed by m1, its only mail in the folder, with m2 (spam) beside it.
        assertEquals(listOf("m3", "m1"), listing.items.map { (it.newestMessageInFolder as Message).mailId.value })
        // The second conversation holds both of c1's mails, newest first, even though only m1 is
        // in the received folder.
        assertEquals(listOf("m2", "m1"), listing.items[1].sortedMessagesFromNewest.map { (it as Message).mailId.value })
        val m1 = listing.items[1].newestMessageInFolder as Message
        assertEquals(ConversationId("c1"), m1.conversationId)
        assertEquals(Etag("e-m1"), m1.eTag)
        assertEquals(listOf(MessageParticipant(name = "Ann", email = "ann@mail.example")), m1.from)
        // The incoming date 100 given to message is expected back as 100_000 milliseconds.
        assertEquals(100_000L, m1.incomingDate.value)
        // m1 was listed with label 1, so its only folder is the received folder.
        assertEquals(listOf(RegularFolderId(MainFolderIdentifier.RECEIVED)), m1.foldersIds)
        assertEquals(false, m1.isRead)
        assertTrue(m1.isFromTrustedSender)
        // getMessageFolders returns both stored mails of c1, newest first, including the spam one.
        assertEquals(listOf(MailId("m2"), MailId("m1")), dao.getMessageFolders(email, listOf(ConversationId("c1"))).map { it.mailId })
    }

    @Test
    fun failedPageFetchIsReportedAsMappedFailureAndNotRetried() = runBlocking {
        // The listing info call fails with a 502, and no messages answer is served.
        server.serve(MessageAnswers.LISTING_INFO to 502)

        val listing = withTimeout(10_000) {
            // Waits for the first failure state instead of a successful listing.
            inbox("failing@mail.example").first { it.state is LazyItemsFlow.Fail }
        }

        val error = (listing.state as LazyItemsFlow.Fail).error
        // The network error is expected wrapped in an UndefinedException.
        assertTrue(error is UndefinedException && error.cause is UnknownNetworkException)
        // Only one request had been made when the failure was observed, so the fetch is not
        // repeated before failing.
        assertEquals(1, server.requestCount)
    }

    @Test
    fun storedReplyDraftWithAFileIsListedInItsConversationWithAttachments() = runBlocking {
        val email = "draft-file@mail.example"
        // A reply to m1 saved in Drafts (label 4) with a file, not sent.
        DraftLocalRepositoryImpl(stack.realmOperations, DeleteNotLinkedMessageFields()).saveDraft(
            MessageLocalDto(
                email, RealmList(4), 200_000, 0, ConversationLocalDto("c1", email),
                DraftLocalDto(draftId = "d1", userEmail = email, subject = "Re: Subject m1", attachments = RealmList(DraftAttachmentLocalDto("f1", email))),
            )
        )
        // The server lists only m1, so the draft can reach the listing only through the local
        // store.
        server.serve(
            MessageAnswers.LISTING_INFO to MessageAnswers.listingInfo("m1"),
            MessageAnswers.MESSAGES to MessageAnswers.messages(message("m1", "c1", 100, "1")),
        )

        val listing = withTimeout(10_000) { inbox(email).first { it.state == LazyItemsFlow.Success && it.items.isNotEmpty() } }

        // The listing has a single conversation, so the draft is grouped with m1 rather than
        // listed alone.
        val draft = listing.items.single().sortedMessagesFromNewest.filterIsInstance<MessageDraft>().single()
        // A draft saved with no sync state given is expected as SYNCABLE.
        assertEquals(MessageDraft.State.SYNCABLE, draft.state)
        // hasAttachments follows from the attachment f1 saved with the draft.
        assertTrue(draft.hasAttachments)
    }
}
