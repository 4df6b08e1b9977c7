package pl.wp.domain.feature

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import pl.wp.domain.Session
import pl.wp.domain.data.AliasesDao
import pl.wp.domain.data.FlashcardsDao
import pl.wp.domain.data.MessageDao
import pl.wp.domain.data.model.Alias
import pl.wp.domain.data.model.Attachment
import pl.wp.domain.data.model.AttachmentId
import pl.wp.domain.data.model.BindersListingRuleMode
import pl.wp.domain.data.model.Bytes
import pl.wp.domain.data.model.DraftId
import pl.wp.domain.data.model.Etag
import pl.wp.domain.data.model.Flashcard
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.data.model.LazyItemsFlow
import pl.wp.domain.data.model.ListingRules
import pl.wp.domain.data.model.MainFolderIdentifier
import pl.wp.domain.data.model.MainFolderListingRule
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
import pl.wp.domain.feature.folders.RefreshFoldersCounters
import pl.wp.domain.feature.listing.GenerateDraftSnippet
import pl.wp.domain.feature.listing.GetAttachmentsContent
import pl.wp.domain.feature.listing.GroupInConversations
import pl.wp.domain.feature.listing.ObserveConversationsImpl
import pl.wp.domain.feature.listing.ObserveUserSettings
import pl.wp.domain.feature.listing.data.ListingParams
import pl.wp.domain.feature.listing.rules.ObserveListingRules
import pl.wp.domain.system.html.ExtractTextFromHtml

class ConversationsTest {

    private val session = Session()
    private val rules = ListingRules(
        MainFolderListingRule(MainFolderIdentifier.SIMPLIFIED_MAIN, listOf(1), emptyList(), emptyList()),
        BindersListingRuleMode.Simplified(emptyList()),
        emptyList(),
    )
    private val observeRules = object : ObserveListingRules {
        override fun invoke() = flowOf(rules)
    }
    private val conversation = ConversationId("c1")
    private val me = MessageParticipant("Jan", "jan@wp.pl")
    private val ola = MessageParticipant("Ola", "ola@wp.pl")
    private val ewa = MessageParticipant(null, "ewa@wp.pl")

    private class MessageDaoStub(private val listing: List<ConversationMessages> = emptyList()) : MessageDao {
        val calls = mutableListOf<String>()
        val folders = listOf(MessageFolders(MailId("m1"), setOf(MainFolderIdentifier.SIMPLIFIED_MAIN)))
        override suspend fun setMessagesFolders(email: String, messagesFolders: List<MessageFolders>) {}
        override suspend fun getMessageFolders(email: String, conversationIds: List<ConversationId>): List<MessageFolders> {
            calls += "folders $email $conversationIds"
            return folders
        }
        override fun observeMessages(email: String, folderIdentifier: FolderIdentifier, offsetSize: Int, listingRules: ListingRules) =
            flowOf(LazyItemsFlow(listing, LazyItemsFlow.Success))
        override suspend fun deleteMessagesInFolder(email: String, folderId: FolderIdentifier, listingRules: ListingRules) {}
        override suspend fun markConversationsUnread(email: String, isUnread: Boolean, conversationIds: List<ConversationId>) {}
        override suspend fun deleteConversationsInFolder(email: String, conversationIds: List<ConversationId>, folderId: FolderIdentifier, listingRules: ListingRules) {
            calls += "delete $conversationIds from $folderId"
        }
        override suspend fun moveConversations(email: String, conversationIds: List<ConversationId>, sourceFolder: SourceFolder, targetFolder: FolderIdentifier, listingRules: ListingRules) {
            calls += "move $conversationIds from ${sourceFolder.folderIdentifier} to $targetFolder"
        }
        override suspend fun deleteConversations(email: String, conversationIds: List<ConversationId>) {}
    }

    @Test
    fun movingKeepsTheFoldersForUndoEvenWhenTheCountersFailToRefresh() = runTest {
        val dao = MessageDaoStub()
        val failingRefresh = object : RefreshFoldersCounters {
            override suspend fun refresh() = throw IllegalStateException("offline")
        }
        val move = MoveConversationsImpl(dao, session.requireLoggedUser, session.clearUserOnForceLogout, observeRules, failingRefresh)

        val undo = MoveConversationsToTrashImpl(move)
            .moveConversationsToTrash(listOf(conversation), SourceFolder.RegularFolder(MainFolderIdentifier.SIMPLIFIED_MAIN))

        assertEquals(dao.folders, undo.messagesFolders)
        assertEquals(
            listOf("folders jan@wp.pl [${conversation}]", "move [${conversation}] from SIMPLIFIED_MAIN to TRASH"),
            dao.calls,
        )
    }

    @Test
    fun conversationsAreRemovedForGoodOnlyFromSpamAndTrash() = runTest {
        val dao = MessageDaoStub()
        val remove = RemoveConversationsImpl(session.clearUserOnForceLogout, IsConversationRemoveAllowedFromImpl(), dao, session.requireLoggedUser, observeRules)

        assertTrue(runCatching { remove.removeConversations(listOf(conversation), MainFolderIdentifier.RECEIVED) }.exceptionOrNull() is IllegalArgumentException)
        assertTrue(dao.calls.isEmpty())
        remove.removeConversations(listOf(conversation), SystemFolderIdentifier.SPAM)
        assertEquals(listOf("delete [${conversation}] from SPAM"), dao.calls)
    }

    private fun message(
        id: String,
        date: Long,
        from: MessageParticipant = ola,
        to: List<MessageParticipant> = listOf(me),
        folder: FolderIdentifier = MainFolderIdentifier.SIMPLIFIED_MAIN,
        isRead: Boolean = true,
        isMailing: Boolean = false,
        attachments: List<Attachment> = emptyList(),
        flashcards: List<Flashcard> = emptyList(),
    ) = Message(
        MailId(id), MessageId(id), conversation, Etag("e"), "Temat $id", listOf(from), to, emptyList(), emptyList(), emptyList(),
        TimestampMillis(date), "Skrót $id", "", attachments, flashcards, false, isRead, listOf(folder.asRegularFolderId),
        isMailing, false, false, false,
    )

    private fun draft(state: MessageDraft.State) = MessageDraft(
        DraftId("d$state"), null, null, conversation, null, "Szkic", listOf(me), listOf(ewa), emptyList(), emptyList(), emptyList(),
        TimestampMillis(50), "<p>Cześć</p>", false, true, true, listOf(SystemFolderIdentifier.DRAFT.asRegularFolderId), state,
    )

    private fun attachment(name: String, type: Attachment.Type, size: Long) =
        Attachment(AttachmentId(name), name, null, Url("https://files.example/$name"), TimestampMillis(1), type, Bytes(size))

    private fun invoice(id: String) = Flashcard.InvoiceFlashcard(
        Flashcard.FlashcardId(id), MailId("m1"), "PL00", "", 10f, "", "Jan", "FV/1", false, 10f, TimestampMillis(0), "Faktura",
    )

    private fun listing(items: List<MessageItem>, folder: FolderIdentifier, invoicesEnabled: Boolean): Conversation {
        val aliases = object : AliasesDao {
            override fun observeAliases(email: String) = flowOf(listOf(Alias("Jan", "jan@wp.pl", true)))
        }
        val flashcards = object : FlashcardsDao {
            override suspend fun getFlashcardsByType(email: String, flashcardType: Flashcard.Type) =
                if (flashcardType == Flashcard.Type.INVOICE) invoicesEnabled else null
        }
        val stripTags = object : ExtractTextFromHtml {
            override fun invoke(html: String) = html.replace(Regex("<[^>]+>"), "\n")
        }
        val observe = ObserveConversationsImpl(
            MessageDaoStub(listOf(ConversationMessages(items.first(), items))),
            observeRules,
            GroupInConversations(GenerateDraftSnippet(stripTags), GetAttachmentsContent()),
            ObserveUserSettings(session.requireLoggedUser, flashcards, aliases),
            session.clearUserOnForceLogout,
        )
        return kotlinx.coroutines.runBlocking { observe.observe(ListingParams(folder, 25)).first().items.single() }
    }

    @Test
    fun aConversationShowsSendersInTheInboxAndRecipientsInSent() {
        val items = listOf(
            message("m2", 200, from = me, to = listOf(ola, me), isRead = false),
            message("m1", 100, from = ola),
            draft(MessageDraft.State.SENDING),
            draft(MessageDraft.State.SYNC_FAILED),
        )
        val inbox = listing(items, MainFolderIdentifier.SIMPLIFIED_MAIN, invoicesEnabled = false)
        assertEquals(listOf(UserParticipant), inbox.participants)
        assertEquals(Conversation.ParticipantsType.SENDERS, inbox.participantsType)
        assertEquals(false, inbox.isRead)
        assertEquals(true, inbox.isSending)
        assertEquals(listOf(Conversation.DraftError.SYNC_FAIL), inbox.draftErrors)
        assertEquals(4u, inbox.messageCount)
        assertEquals(1u, inbox.draftCount)
        assertEquals(TimestampMillis(200), inbox.timestamp)

        val sent = listing(items, SystemFolderIdentifier.SENT, invoicesEnabled = false)
        assertEquals(listOf(ola, UserParticipant), sent.participants)
        assertEquals(Conversation.ParticipantsType.RECIPIENTS, sent.participantsType)
    }

    @Test
    fun snippetsFlashcardsAndAttachmentsFollowTheirRules() {
        val pdf = attachment("a.pdf", Attachment.Type.PDF, 1)
        val bigImage = attachment("b.png", Attachment.Type.IMAGE, 5000)
        val smallImage = attachment("c.png", Attachment.Type.IMAGE, 10)
        val mailing = message("m1", 100, isMailing = true, attachments = listOf(smallImage, bigImage, pdf), flashcards = listOf(invoice("f1")))

        val shown = listing(listOf(mailing), MainFolderIdentifier.SIMPLIFIED_MAIN, invoicesEnabled = true)
        assertNull(shown.snippet)
        assertEquals(invoice("f1"), shown.flashcard)
        assertEquals(listOf(pdf, bigImage, smallImage), shown.attachmentsContent.attachments)

        val hidden = listing(listOf(message("m1", 100, flashcards = listOf(invoice("f1")))), MainFolderIdentifier.SIMPLIFIED_MAIN, invoicesEnabled = false)
        assertNull(hidden.flashcard)
        assertEquals("Skrót m1", hidden.snippet)

        val drafted = listing(listOf(draft(MessageDraft.State.SYNCABLE)), SystemFolderIdentifier.DRAFT, invoicesEnabled = false)
        assertEquals("Cześć", drafted.snippet)
        assertTrue(drafted.participants.isEmpty())
    }
}
