/*
 * Checks how the listing turns the mail service's messages into conversations and how
 * conversations are moved and removed. The tests serve one conversation, c1, through the test
 * server. They wait until both of its messages reach the data layer, then run the domain use cases
 * on it with the session's user use cases and listing rules. The last test calls
 * GroupInConversations directly on built messages and drafts. It checks participants, draft state,
 * snippets, flashcards and the order of attachments.
 */
package pl.wp.domain.feature

import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import pl.wp.data.DataTest
import pl.wp.data.ListingAnswers
import pl.wp.data.MessageAnswers
import pl.wp.data.MessageAnswers.message
import pl.wp.data.serve
import pl.wp.data.takeRequests
import pl.wp.domain.Session
import pl.wp.domain.data.model.Attachment
import pl.wp.domain.data.model.AttachmentId
import pl.wp.domain.data.model.Bytes
import pl.wp.domain.data.model.DraftId
import pl.wp.domain.data.model.Etag
import pl.wp.domain.data.model.Flashcard
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.data.model.LazyItemsFlow
import pl.wp.domain.data.model.MainFolderIdentifier
import pl.wp.domain.data.model.MessageFolders
import pl.wp.domain.data.model.SourceFolder
import pl.wp.domain.data.model.SystemFolderIdentifier
import pl.wp.domain.data.model.TimestampMillis
import pl.wp.domain.data.model.Url
import pl.wp.domain.data.model.listing.Conversation
import pl.wp.domain.data.model.listing.ConversationId
import pl.wp.domain.data.model.listing.ConversationMessages
import pl.wp.domain.data.model.listing.MailId
import pl.wp.domain.data.model.listing.Message
import pl.wp.domain.data.model.listing.MessageDraft
import pl.wp.domain.data.model.listing.MessageId
import pl.wp.domain.data.model.listing.MessageItem
import pl.wp.domain.data.model.listing.MessageParticipant
import pl.wp.domain.data.model.listing.UserParticipant
import pl.wp.domain.data.utils.asRegularFolderId
import pl.wp.domain.feature.conversation.IsConversationRemoveAllowedFromImpl
import pl.wp.domain.feature.conversation.MoveConversationsImpl
import pl.wp.domain.feature.conversation.MoveConversationsToTrashImpl
import pl.wp.domain.feature.conversation.RemoveConversationsImpl
import pl.wp.domain.feature.listing.GenerateDraftSnippet
import pl.wp.domain.feature.listing.GetAttachmentsContent
import pl.wp.domain.feature.listing.GroupInConversations
import pl.wp.domain.feature.listing.ObserveConversationsImpl
import pl.wp.domain.feature.listing.ObserveUserSettings
import pl.wp.domain.feature.listing.data.ListingParams
import pl.wp.domain.feature.listing.data.UserSettings
import pl.wp.domain.feature.listing.rules.ObserveListingRulesImpl
import pl.wp.domain.system.html.ExtractTextFromHtml

/** The listing's conversations and their moves, on the data layer and a test mail server. */
class ConversationsTest : DataTest() {

    /**
     * The random part gives each test instance its own account, so rows stored by one test are not
     * found under another's email.
     */
    private val me = "jan.${UUID.randomUUID()}@mail.example"
    private val session = Session(me)
    /**
     * The listing rules come from the served binders mode and listing queries. Observing messages
     * and moving or removing conversations all take these rules.
     */
    private val observeRules = ObserveListingRulesImpl(stack.listingRulesDao, session.requireLoggedUser, session.clearUserOnForceLogout)
    private val conversation = ConversationId("c1")

    /** No implementation of the app's is in the build: the tags of a draft's content become lines. */
    private val stripTags = object : ExtractTextFromHtml {
        // Every tag becomes a line break, so "<p>Cześć</p>" turns into "\nCześć\n".
        override fun invoke(html: String) = html.replace(Regex("<[^>]+>"), "\n")
    }
    /**
     * The same grouping serves the observed listing and the direct grouped() checks below.
     */
    private val groupInConversations = GroupInConversations(GenerateDraftSnippet(stripTags), GetAttachmentsContent())

    /**
     * The mail service lists conversation c1: Ann's m1 in the inbox and m2 in spam, or, with
     * [sentByMe], my m2 to Ola and to me in sent; [more] are the answers of other calls.
     */
    private fun serveConversation(sentByMe: Boolean = false, vararg more: Pair<String, Any>) = server.serve(
        ListingAnswers.BINDERS_MODE to ListingAnswers.bindersMode(),
        ListingAnswers.LISTING_QUERIES to ListingAnswers.listingQueries(),
        "/api/v1/mobile/aliases" to """{"data":[{"email":"$me","name":"Jan","default":true}]}""",
        MessageAnswers.LISTING_INFO to MessageAnswers.listingInfo("m1", "m2"),
        MessageAnswers.MESSAGES to MessageAnswers.messages(
            message("m1", "c1", 100, "1", to = me),
            if (sentByMe) message("m2", "c1", 200, "2", from = me, to = "ola@mail.example,$me") else message("m2", "c1", 200, "5"),
        ),
        *more,
    )

    /**
     * Waits up to 10 seconds, page size 20, for a page whose first conversation holds two
     * messages. That means both m1 and m2 have been fetched and stored before a test acts on c1.
     */
    private suspend fun listing(folder: FolderIdentifier) = withTimeout(10_000) {
        stack.messageDao.observeMessages(me, folder, 20, observeRules().first()).first { it.items.firstOrNull()?.sortedMessagesFromNewest?.size == 2 }
    }

    @Test
    fun theInboxShowsAConversationsSendersAndSentItsRecipients() = runBlocking {
        // The profile answer turns the delivery and invoice highlights on for the user settings.
        serveConversation(sentByMe = true, "/api/v1/mobile/profile" to """{"data":{"highlights":{"delivery":true,"invoice":true}}}""")
        val observe = ObserveConversationsImpl(
            stack.messageDao,
            observeRules,
            groupInConversations,
            ObserveUserSettings(session.requireLoggedUser, stack.flashcardsDao, stack.aliasesDao),
            session.clearUserOnForceLogout,
        )
        // Waits for a listing whose first conversation counts two messages, then returns the only
        // conversation. single() fails if any other conversation is listed.
        suspend fun shown(folder: FolderIdentifier) =
            withTimeout(10_000) { observe.observe(ListingParams(folder, 20)).first { it.items.firstOrNull()?.messageCount == 2u } }.items.single()

        // In the inbox, participants are the senders of the messages there, so only Ann appears.
        val inbox = shown(MainFolderIdentifier.RECEIVED)
        assertEquals(listOf(MessageParticipant("Ann", "ann@mail.example")), inbox.participants)
        assertEquals(Conversation.ParticipantsType.SENDERS, inbox.participantsType)
        assertEquals(false, inbox.isRead)
        // The 100 passed for m1 shows up as 100_000 ms in the conversation's timestamp.
        assertEquals(TimestampMillis(100_000), inbox.timestamp)

        val sent = shown(SystemFolderIdentifier.SENT)
        // In sent, participants are the recipients of my m2. Ola comes without a name and comes
        // first, and my own address becomes UserParticipant.
        assertEquals(listOf(MessageParticipant(null, "ola@mail.example"), UserParticipant), sent.participants)
        assertEquals(Conversation.ParticipantsType.RECIPIENTS, sent.participantsType)
    }

    @Test
    fun aConversationMovedToTrashLeavesTheFolderAndKeepsItsFoldersForUndoWhenTheCountersFailToRefresh() = runBlocking {
        // The profile answers 500, so the counters refresh started by the move fails.
        serveConversation(
            more = arrayOf(
                "/api/v4/mobile/messages/move" to """{"data":{"conversations":[[[1,5],[3,5]]],"messages":[[[1],[3]]]}}""",
                "/api/v1/mobile/profile" to 500,
            ),
        )
        listing(MainFolderIdentifier.RECEIVED)
        // The move is given a counters refresher, which makes the profile?all_seg=1 request
        // checked below.
        val move = MoveConversationsImpl(stack.messageDao, session.requireLoggedUser, session.clearUserOnForceLogout, observeRules, session.refreshCounters(stack))

        // The undo data comes back even though the counters refresh failed.
        val undo = MoveConversationsToTrashImpl(move)
            .moveConversationsToTrash(listOf(conversation), SourceFolder.RegularFolder(MainFolderIdentifier.RECEIVED))

        // The undo data holds each message's folders from before the move, m2 then m1: m2 in spam,
        // m1 in the inbox.
        assertEquals(
            listOf(MessageFolders(MailId("m2"), setOf(SystemFolderIdentifier.SPAM)), MessageFolders(MailId("m1"), setOf(MainFolderIdentifier.RECEIVED))),
            undo.messagesFolders,
        )
        val requests = server.takeRequests()
        val moved = requests.single { it.path == "/api/v4/mobile/messages/move" }.body.readUtf8()
        // Only m1 is sent, moved from classic.main to trash. m2 stays where it is because it is in
        // spam, not in the source folder.
        assertTrue(moved, moved.contains(""""mailIDs":["m1"],"moveFrom":"classic.main","moveTo":"trash""""))
        assertTrue(requests.any { it.path!!.startsWith("/api/v1/mobile/profile?all_seg=1") })
        // The stored folders follow the move, in the same order as the undo data: m2 still in
        // spam, m1 now in trash.
        assertEquals(
            listOf(setOf(SystemFolderIdentifier.SPAM), setOf(SystemFolderIdentifier.TRASH)),
            stack.messageDao.getMessageFolders(me, listOf(conversation)).map { it.folderIds },
        )
    }

    @Test
    fun conversationsAreRemovedForGoodOnlyFromSpamAndTrash() = runBlocking {
        serveConversation(more = arrayOf("/api/v4/mobile/messages/delete" to "{}"))
        listing(SystemFolderIdentifier.SPAM)
        // Drains the listing's requests, so the checks below see only those made by the removal.
        server.takeRequests()
        val remove = RemoveConversationsImpl(session.clearUserOnForceLogout, IsConversationRemoveAllowedFromImpl(), stack.messageDao, session.requireLoggedUser, observeRules)

        // Removing from the inbox is refused with IllegalArgumentException, and the next line
        // shows no request was sent.
        assertTrue(runCatching { remove.removeConversations(listOf(conversation), MainFolderIdentifier.RECEIVED) }.exceptionOrNull() is IllegalArgumentException)
        assertEquals(emptyList<String>(), server.takeRequests().map { it.path })
        // Removing from spam is allowed and ends with a delete request.
        remove.removeConversations(listOf(conversation), SystemFolderIdentifier.SPAM)
        assertEquals("/api/v4/mobile/messages/delete", server.takeRequests().last().path)
    }

    /**
     * Builds a read-only message of c1 in the simplified main folder. Only the sender, the mailing
     * flag, the attachments and the flashcards can vary. Its snippet is "Skrót <id>".
     */
    private fun mail(
        id: String,
        from: String = "ola@mail.example",
        isMailing: Boolean = false,
        attachments: List<Attachment> = emptyList(),
        flashcards: List<Flashcard> = emptyList(),
    ) = Message(
        MailId(id), MessageId(id), conversation, Etag("e"), "Temat $id", listOf(MessageParticipant(null, from)), emptyList(),
        emptyList(), emptyList(), emptyList(), TimestampMillis(100), "Skrót $id", "", attachments, flashcards, false, true,
        listOf(MainFolderIdentifier.SIMPLIFIED_MAIN.asRegularFolderId), isMailing, false, false, false,
    )

    /**
     * Builds a draft of c1 from me in the drafts folder with the given state. Its id is "d"
     * followed by the state, and its HTML content is "<p>Cześć</p>".
     */
    private fun draft(state: MessageDraft.State) = MessageDraft(
        DraftId("d$state"), null, null, conversation, null, "Szkic", listOf(MessageParticipant("Jan", me)), emptyList(), emptyList(),
        emptyList(), emptyList(), TimestampMillis(50), "<p>Cześć</p>", false, true, true, listOf(SystemFolderIdentifier.DRAFT.asRegularFolderId), state,
    )

    private fun attachment(name: String, type: Attachment.Type, size: Long) =
        Attachment(AttachmentId(name), name, null, Url("https://files.example/$name"), TimestampMillis(1), type, Bytes(size))

    /**
     * An invoice flashcard attached to m1. Two calls with the same id give equal values, which the
     * assertions below depend on.
     */
    private fun invoice(id: String) = Flashcard.InvoiceFlashcard(
        Flashcard.FlashcardId(id), MailId("m1"), "PL00", "", 10f, "", "Jan", "FV/1", false, 10f, TimestampMillis(0), "Faktura",
    )

    /**
     * Groups the items as the only conversation of a finished page. The user settings say me is
     * both the user and an alias, and invoice flashcards are shown only when invoices is true.
     */
    private fun grouped(items: List<MessageItem>, folder: FolderIdentifier = MainFolderIdentifier.SIMPLIFIED_MAIN, invoices: Boolean = false) =
        groupInConversations(
            LazyItemsFlow(listOf(ConversationMessages(items.first(), items)), LazyItemsFlow.Success),
            folder,
            UserSettings(me, setOf(me), mapOf(Flashcard.Type.INVOICE to invoices)),
        ).items.single()

    @Test
    fun draftsSnippetsFlashcardsAndAttachmentsFollowTheirRules() {
        // A mail from me and three drafts in the states sending, sync failed and syncable.
        val drafted = grouped(listOf(mail("m1", from = me), draft(MessageDraft.State.SENDING), draft(MessageDraft.State.SYNC_FAILED), draft(MessageDraft.State.SYNCABLE)))
        assertEquals(listOf(UserParticipant), drafted.participants)
        assertEquals(true, drafted.isSending)
        assertEquals(listOf(Conversation.DraftError.SYNC_FAIL), drafted.draftErrors)
        // The expected counts are 4 messages and 2 drafts.
        assertEquals(4u to 2u, drafted.messageCount to drafted.draftCount)
        val inDrafts = grouped(listOf(draft(MessageDraft.State.SYNCABLE)), SystemFolderIdentifier.DRAFT)
        // In the drafts folder, the snippet comes from the draft's HTML: stripTags gives
        // "\nCześć\n", and the snippet is "Cześć".
        assertEquals("Cześć", inDrafts.snippet)
        assertTrue(inDrafts.participants.isEmpty())

        val pdf = attachment("a.pdf", Attachment.Type.PDF, 1)
        val bigImage = attachment("b.png", Attachment.Type.IMAGE, 5000)
        val smallImage = attachment("c.png", Attachment.Type.IMAGE, 10)
        // The attachments are given small image, big image, PDF, and invoices are on.
        val mailing = grouped(listOf(mail("m1", isMailing = true, attachments = listOf(smallImage, bigImage, pdf), flashcards = listOf(invoice("f1")))), invoices = true)
        assertNull(mailing.snippet)
        assertEquals(invoice("f1"), mailing.flashcard)
        // The expected order is the PDF first, then the images from the 5000-byte one down to the
        // 10-byte one.
        assertEquals(listOf(pdf, bigImage, smallImage), mailing.attachmentsContent.attachments)
        // With invoices off, the flashcard is dropped and the snippet is the mail's own.
        val invoicesOff = grouped(listOf(mail("m1", flashcards = listOf(invoice("f1")))))
        assertNull(invoicesOff.flashcard)
        assertEquals("Skrót m1", invoicesOff.snippet)
    }
}
