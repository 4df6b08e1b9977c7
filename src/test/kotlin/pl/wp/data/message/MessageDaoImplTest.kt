package pl.wp.data.message

import androidx.test.core.app.ApplicationProvider
import dagger.Lazy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.wp.data.DataTestStack
import pl.wp.data.base.exceptions.ThrowableToBaseDataExceptionMapperImpl
import pl.wp.data.base.exceptions.UnknownNetworkException
import pl.wp.data.base.utils.GenerateLocalIdImpl
import pl.wp.data.draft.local.DraftLocalDto
import pl.wp.data.draft.local.DraftLocalRepositoryImpl
import pl.wp.data.folders.mappers.FolderIdConverter
import pl.wp.data.listing_rules.functions.GetFolderListingRule
import pl.wp.data.message.functions.DeleteMessages
import pl.wp.data.message.functions.GetMoveMessageRequest
import pl.wp.data.message.functions.GetOffsetInfoRequest
import pl.wp.data.message.functions.GetRemoveMessagesRequest
import pl.wp.data.message.functions.GetSourceFolderRules
import pl.wp.data.message.functions.PersistMessages
import pl.wp.data.message.functions.UpdateMessages
import pl.wp.data.message.functions.UpdateOffsetDataFromRemote
import pl.wp.data.message.local.DeleteNotLinkedMessageFields
import pl.wp.data.message.local.MessagesLocalRepositoryImpl
import pl.wp.data.message.mappers.*
import pl.wp.data.message.remote.MessagesRemoteRepositoryImpl
import pl.wp.data.message.remote.offset_info.OffsetInfoRemoteRepositoryImpl
import pl.wp.data.system.IsDraftSendFailed
import pl.wp.domain.data.model.BindersListingRuleMode
import pl.wp.domain.data.model.Etag
import pl.wp.domain.data.model.LazyItemsFlow
import pl.wp.domain.data.model.ListingRules
import pl.wp.domain.data.model.MainFolderIdentifier
import pl.wp.domain.data.model.MainFolderListingRule
import pl.wp.domain.data.model.SourceFolder
import pl.wp.domain.data.model.SystemFolderIdentifier
import pl.wp.domain.data.model.listing.ConversationMessages
import pl.wp.domain.data.model.listing.ConversationId
import pl.wp.domain.data.model.listing.MailId
import pl.wp.domain.data.model.listing.Message
import pl.wp.domain.data.model.listing.MessageParticipant
import pl.wp.domain.data.model.listing.RegularFolderId
import pl.wp.domain.feature.base.UndefinedException

@RunWith(RobolectricTestRunner::class)
class MessageDaoImplTest {

    private val server = MockWebServer().apply { start() }
    private val stack = DataTestStack(ApplicationProvider.getApplicationContext(), server)
    private val local = MessagesLocalRepositoryImpl(stack.realmOperations, DeleteNotLinkedMessageFields())
    private val remote = MessagesRemoteRepositoryImpl(stack.endpointsCreator)
    private val folderIdMapper = FolderIdentifierToFolderIdMapper()
    private val folderIdentifierMapper = FolderIdToFolderIdentifierMapper(FolderIdConverter())
    private val apiNames = FolderIdentifierToFolderApiNamesMapper()
    private val binderNames = BindersListingRuleModeToApiNameMapper()
    private val participants = MessageParticipantLocalDtoResultToEntityMapper()
    private val remoteParticipants = MessageParticipantRemoteResultToLocalDtoMapper()
    private val getFolderListingRule = GetFolderListingRule(folderIdMapper)
    private val dao = MessageDaoImpl(
        Lazy { local },
        remote,
        ConversationMessagesLocalDtoToEntityMapper(
            MessageLocalDtoToEntityMapper(
                MessageAttributesLocalDtoToEntityMapper(
                    AttachmentLocalDtoToEntityMapper(AttachmentNameToTypeMapper()),
                    participants,
                    folderIdentifierMapper,
                    MapDeliveryFlashcardLocalDtoToEntity(),
                    MapInvoiceFlashcardLocalDtoToEntity(),
                ),
                MessageDraftLocalDtoToEntityMapper(participants, folderIdentifierMapper, object : IsDraftSendFailed {
                    override fun invoke(draft: DraftLocalDto) = false
                }),
            ),
        ),
        folderIdMapper,
        folderIdentifierMapper,
        UpdateOffsetDataFromRemote(
            Lazy { OffsetInfoRemoteRepositoryImpl(stack.endpointsCreator) },
            UpdateMessages(
                Lazy { remote },
                Lazy {
                    PersistMessages(
                        Lazy { local },
                        Lazy {
                            CreateMessageAttributesLocalDto(
                                remoteParticipants,
                                DeliveryFlashcardRemoteToLocalMapper(),
                                InvoiceFlashcardRemoteToLocalMapper(),
                                AttachmentRemoteResultToLocalDtoMapper(stack.clock),
                                SpamInfoRemoteToLocalMapper(),
                                stack.clock,
                            )
                        },
                        Lazy { DraftLocalRepositoryImpl(stack.realmOperations, DeleteNotLinkedMessageFields()) },
                        Lazy { CreateLocalDraftsMergedWithRemote(remoteParticipants, GenerateLocalIdImpl(), stack.clock) },
                    )
                },
                Lazy { DeleteMessages(Lazy { local }) },
            ),
            GetOffsetInfoRequest(apiNames, binderNames, folderIdMapper, MessageLocalDtoToMailIdWithETagMapper()),
        ),
        getFolderListingRule,
        GetMoveMessageRequest(apiNames, folderIdMapper, binderNames),
        MoveMessagesResultToSwapFoldersMapper(),
        ThrowableToBaseDataExceptionMapperImpl(),
        apiNames,
        GetRemoveMessagesRequest(apiNames, binderNames),
        GetSourceFolderRules(getFolderListingRule),
    )
    private val rules = ListingRules(
        MainFolderListingRule(MainFolderIdentifier.RECEIVED, allOf = listOf(1), anyOf = emptyList(), noneOf = emptyList()),
        BindersListingRuleMode.Classic(emptyList()),
        emptyList(),
    )

    @After
    fun tearDown() = server.shutdown()

    private fun serve(listingInfo: MockResponse, messages: String = "") {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when (request.path) {
                "/api/v4/mobile/listing_info" -> listingInfo
                "/api/v4/mobile/messages" -> MockResponse().setBody(messages)
                else -> MockResponse().setResponseCode(404)
            }
        }
    }

    private fun message(mailId: String, conversationId: String, date: Long, labels: String) = """
        {"mailid":"$mailId","message_id":"<$mailId@mail.example>","conversation_id":"$conversationId",
         "etag":"e-$mailId","subject":"Subject $mailId","from":[{"name":"Ann","email":"ann@mail.example"}],
         "to":[{"name":null,"email":"me@mail.example"}],"cc":[],"bcc":[],"reply_to":[],"incoming_date":$date,
         "snippet":"snip","message":"body","attachments":[],"flags":{"answered":false,"draft":false,
         "unread":true,"listUnsubscribe":null,"verifiedSender":true,"verifiedSenderPro":null},
         "labelids":[$labels],"mailing":null,"why_spam":null}"""

    private fun inbox(email: String) = dao.observeMessages(email, MainFolderIdentifier.RECEIVED, 20, rules)

    /** The server lists m1 (inbox) and m2 (spam) of conversation c1, and m3 (inbox) of c2. */
    private suspend fun listInbox(email: String): LazyItemsFlow<ConversationMessages> {
        serve(
            MockResponse().setBody(
                """{"data":{"deleted":[],"highlights":[],"marker":null,
                   "modified":[{"mailid":"m1","etag":"e-m1"},{"mailid":"m2","etag":"e-m2"},{"mailid":"m3","etag":"e-m3"}]}}"""
            ),
            """{"data":{"deleted":[],"messages":[${message("m1", "c1", 100, "1")},${message("m2", "c1", 200, "5")},
               ${message("m3", "c2", 300, "1")}]}}""",
        )
        return withTimeout(10_000) { inbox(email).first { it.state == LazyItemsFlow.Success && it.items.isNotEmpty() } }
    }

    @Test
    fun listedMailsAreFetchedStoredAndObservedAsConversationsOfTheFolder() = runBlocking {
        val email = "listing@mail.example"

        val listing = listInbox(email)

        val request = server.takeRequest()
        assertEquals(
            """{"count":20,"folder":"classic.main","mailids_etags":[],"opts":{"enabledSegregators":[]},"segregatorMode":"classic"}""",
            request.body.readUtf8(),
        )
        // Conversation c2 is the newest; c1 is listed by m1, its only mail in the folder, with m2 (spam) beside it.
        assertEquals(listOf("m3", "m1"), listing.items.map { (it.newestMessageInFolder as Message).mailId.value })
        assertEquals(listOf("m2", "m1"), listing.items[1].sortedMessagesFromNewest.map { (it as Message).mailId.value })
        val m1 = listing.items[1].newestMessageInFolder as Message
        assertEquals(ConversationId("c1"), m1.conversationId)
        assertEquals(Etag("e-m1"), m1.eTag)
        assertEquals(listOf(MessageParticipant(name = "Ann", email = "ann@mail.example")), m1.from)
        assertEquals(100_000L, m1.incomingDate.value)
        assertEquals(listOf(RegularFolderId(MainFolderIdentifier.RECEIVED)), m1.foldersIds)
        assertEquals(false, m1.isRead)
        assertTrue(m1.isFromTrustedSender)
        assertEquals(listOf(MailId("m2"), MailId("m1")), dao.getMessageFolders(email, listOf(ConversationId("c1"))).map { it.mailId })
    }

    @Test
    fun movedConversationLeavesTheFolderWithTheFoldersTheServerGives() = runBlocking {
        val email = "move@mail.example"
        listInbox(email)
        server.takeRequest()
        server.takeRequest()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                MockResponse().setBody("""{"data":{"conversations":[[[1,5],[3,5]]],"messages":[[[1],[3]]]}}""")
        }

        dao.moveConversations(
            email, listOf(ConversationId("c1")), SourceFolder.RegularFolder(MainFolderIdentifier.RECEIVED),
            SystemFolderIdentifier.TRASH, rules,
        )

        val request = server.takeRequest()
        assertEquals("/api/v4/mobile/messages/move", request.path)
        assertEquals(
            """{"convEnabled":true,"mailIDs":["m1"],"moveFrom":"classic.main","moveTo":"trash","opts":{},"segregatorMode":"classic"}""",
            request.body.readUtf8(),
        )
        val listing = withTimeout(10_000) { inbox(email).first { it.items.size == 1 } }
        assertEquals(MailId("m3"), (listing.items.single().newestMessageInFolder as Message).mailId)
        assertEquals(
            listOf(setOf(SystemFolderIdentifier.SPAM), setOf(SystemFolderIdentifier.TRASH)),
            dao.getMessageFolders(email, listOf(ConversationId("c1"))).map { it.folderIds },
        )
    }

    @Test
    fun failedPageFetchIsReportedAsMappedFailureAndNotRetried() = runBlocking {
        serve(MockResponse().setResponseCode(502))

        val listing = withTimeout(10_000) {
            inbox("failing@mail.example").first { it.state is LazyItemsFlow.Fail }
        }

        val error = (listing.state as LazyItemsFlow.Fail).error
        assertTrue(error is UndefinedException && error.cause is UnknownNetworkException)
        assertEquals(1, server.requestCount)
    }
}
