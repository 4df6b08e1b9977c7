/*
 * Builds a real HomeViewModel on the domain's use cases and the data layer's message DAO, with the
 * DAO talking to a MockWebServer that this class scripts. The server answers listing requests page
 * by page, chaining pages through a "pageN" marker, and answers message requests by looking up
 * each asked-for id across all pages; every other path gets otherCode and otherAnswer. Tests can
 * make one page fail and read how often each page was requested. Property order matters: the
 * server must exist before DataTestStack, and the view model is built last from the fixed rules,
 * folders and use cases declared before it.
 */
package pl.wp.ui_home

import androidx.test.core.app.ApplicationProvider
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import pl.wp.data.DataTestStack
import pl.wp.domain.Session
import pl.wp.domain.data.AliasesDao
import pl.wp.domain.data.FlashcardsDao
import pl.wp.domain.data.model.BindersListingRuleMode
import pl.wp.domain.data.model.Flashcard
import pl.wp.domain.data.model.Folder
import pl.wp.domain.data.model.ListingRules
import pl.wp.domain.data.model.MainFolderIdentifier
import pl.wp.domain.data.model.MainFolderListingRule
import pl.wp.domain.data.model.SortedFolders
import pl.wp.domain.data.model.SortedFoldersWithCounters
import pl.wp.domain.data.model.SystemFolderIdentifier
import pl.wp.domain.feature.conversation.IsConversationRemoveAllowedFromImpl
import pl.wp.domain.feature.conversation.MoveConversationsFromTrashImpl
import pl.wp.domain.feature.conversation.MoveConversationsImpl
import pl.wp.domain.feature.conversation.MoveConversationsToSpamImpl
import pl.wp.domain.feature.conversation.MoveConversationsToTrashImpl
import pl.wp.domain.feature.conversation.ObserveConversationMoveTargetsImpl
import pl.wp.domain.feature.conversation.RemoveConversationsImpl
import pl.wp.domain.feature.conversation.UndoMoveConversationsImpl
import pl.wp.domain.feature.folders.GetCurrentMainFolderId
import pl.wp.domain.feature.folders.ObserveSortedFolders
import pl.wp.domain.feature.folders.ObserveSortedFoldersWithCounters
import pl.wp.domain.feature.folders.RefreshFoldersCounters
import pl.wp.domain.feature.listing.GenerateDraftSnippet
import pl.wp.domain.feature.listing.GetAttachmentsContent
import pl.wp.domain.feature.listing.GroupInConversations
import pl.wp.domain.feature.listing.ObserveConversationsImpl
import pl.wp.domain.feature.listing.ObserveSendingDrafts
import pl.wp.domain.feature.listing.ObserveUserSettings
import pl.wp.domain.feature.listing.rules.ObserveListingRules
import pl.wp.domain.system.html.ExtractTextFromHtml
import pl.wp.navigation.NavigateTo
import pl.wp.navigation.routes.Route
import pl.wp.ui_home.functions.GetConversationActions
import pl.wp.ui_home.functions.GetFolderTargetsForConversationMove
import pl.wp.ui_home.functions.GetGestureDeleteConversationActions
import pl.wp.ui_home.mappers.ConversationEntityToStateMapper
import pl.wp.ui_home.mappers.FoldersEntityToFolderTabsMapper
import pl.wp.ui_home.mappers.ParticipantEntityToStateMapper
import pl.wp.ui_home.mappers.SendingDraftEntityToStateMapper
import pl.wp.ui_shared.commons.CoroutineDispatchers
import pl.wp.ui_shared.commons.RestartableObserve
import pl.wp.ui_shared.folders.mappers.FolderIdToIdentifierMapper
import pl.wp.ui_shared.folders.mappers.FolderIdentifierToIdMapper

/**
 * A mail of conversation [conversationId] in the folder labels [labels], as the listing API gives
 * it.
 */
internal fun mail(mailId: String, conversationId: String, date: Long, labels: String, unread: Boolean = false) = """
    {"mailid":"$mailId","message_id":"<$mailId@mail.example>","conversation_id":"$conversationId",
     "etag":"e-$mailId","subject":"Subject $mailId","from":[{"name":"Ann $mailId","email":"ann@mail.example"}],
     "to":[{"name":null,"email":"me@mail.example"}],"cc":[],"bcc":[],"reply_to":[],"incoming_date":$date,
     "snippet":"snip $mailId","message":"body","attachments":[],"flags":{"answered":false,"draft":false,
     "unread":$unread,"listUnsubscribe":null,"verifiedSender":false,"verifiedSenderPro":null},
     "labelids":[$labels],"mailing":null,"why_spam":null}"""

/**
 * The inbox's view model on the domain's use cases and the data layer's message DAO, which talks to
 * [server]: the listing is served in pages of [pages] (each page the mails' JSON, by id), and every
 * other call answers [otherAnswer].
 */
internal class HomeTestStack(email: String, private val pages: List<Map<String, String>>) {
    /**
     * Started as soon as the stack is built; it must be declared before the data stack, which is
     * created with it.
     */
    val server = MockWebServer().apply { start() }
    /**
     * Records every route the view model navigates to.
     */
    val routes = mutableListOf<Route>()
    /**
     * Body and status code for every path other than the listing and messages; tests may change
     * both.
     */
    var otherAnswer = """{"data":{}}"""
    var otherCode = 200
    /** The page whose listing fails, and how often each page was asked for. */
    var failingPage: Int? = null
    /**
     * A concurrent map, because MockWebServer runs its dispatcher on its own threads.
     */
    val pageRequests = java.util.concurrent.ConcurrentHashMap<Int, Int>()
    /**
     * Created after the server, which it is given.
     */
    private val stack = DataTestStack(ApplicationProvider.getApplicationContext(), server)
    private val session = Session(email)

    init {
        // state changes run at once, on the thread that makes them
        Mavericks.viewModelConfigFactory = MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // clone() reads a copy of the body, so the recorded request keeps its own; an
                // empty body becomes "{}", so JSONObject still parses.
                val body = JSONObject(request.body.clone().readUtf8().ifEmpty { "{}" })
                return when (request.path) {
                    "/api/v4/mobile/listing_info" -> {
                        // A marker "page2" gives 2; a missing or unparsable marker gives 0, so the
                        // first request, which sends no marker, reads page 0.
                        val page = body.optString("marker").removePrefix("page").toIntOrNull() ?: 0
                        // Counts the request before the failure check, so a failing page is
                        // counted too.
                        pageRequests.merge(page, 1, Int::plus)
                        // The requested page answers 502 when it is the one set in failingPage.
                        if (page == failingPage) return MockResponse().setResponseCode(502)
                        // Lists each mail id with etag "e-<id>", the same etag mail() puts into
                        // that mail's JSON.
                        val modified = pages[page].keys.joinToString(",") { """{"mailid":"$it","etag":"e-$it"}""" }
                        // With two pages, page 0 returns marker "page1" and page 1 returns null,
                        // which ends the listing.
                        val marker = if (page + 1 < pages.size) "\"page${page + 1}\"" else "null"
                        MockResponse().setBody("""{"data":{"deleted":[],"highlights":[],"marker":$marker,"modified":[$modified]}}""")
                    }
                    "/api/v4/mobile/messages" -> {
                        // The messages call names the ids it wants in mailIDs.
                        val ids = body.getJSONArray("mailIDs").let { list -> (0 until list.length()).map(list::getString) }
                        // Each id is looked up across all pages; ids found in none are left out.
                        val mails = ids.mapNotNull { id -> pages.firstNotNullOfOrNull { it[id] } }
                        MockResponse().setBody("""{"data":{"deleted":[],"messages":[${mails.joinToString(",")}]}}""")
                    }
                    else -> MockResponse().setResponseCode(otherCode).setBody(otherAnswer)
                }
            }
        }
    }

    /**
     * Mails must carry label 1 to fall in RECEIVED; there are no binder or extra rules.
     */
    private val rules = ListingRules(
        MainFolderListingRule(MainFolderIdentifier.RECEIVED, allOf = listOf(1), anyOf = emptyList(), noneOf = emptyList()),
        BindersListingRuleMode.Classic(emptyList()),
        emptyList(),
    )
    private val observeRules = object : ObserveListingRules {
        override fun invoke() = flowOf(rules)
    }
    /**
     * Refreshing counters does nothing.
     */
    private val noCounters = object : RefreshFoldersCounters {
        override suspend fun refresh() {}
    }
    /**
     * Possible move targets: the inbox, trash and spam.
     */
    private val folders = SortedFolders(
        listOf(MainFolderIdentifier.RECEIVED), emptyList(), listOf(SystemFolderIdentifier.TRASH, SystemFolderIdentifier.SPAM), emptyList(),
    )

    /**
     * Public so tests can read and change stored mails directly.
     */
    val messageDao = stack.messageDao

    private val observeConversations = ObserveConversationsImpl(
        messageDao,
        observeRules,
        GroupInConversations(
            GenerateDraftSnippet(object : ExtractTextFromHtml { override fun invoke(html: String) = html }),
            GetAttachmentsContent(),
        ),
        ObserveUserSettings(
            session.requireLoggedUser,
            object : FlashcardsDao { override suspend fun getFlashcardsByType(email: String, flashcardType: Flashcard.Type) = null },
            object : AliasesDao { override fun observeAliases(email: String) = flowOf(emptyList<pl.wp.domain.data.model.Alias>()) },
        ),
        session.clearUserOnForceLogout,
    )
    /**
     * One move use case is shared by the trash, spam and from-trash moves below.
     */
    private val move = MoveConversationsImpl(messageDao, session.requireLoggedUser, session.clearUserOnForceLogout, observeRules, noCounters)
    /**
     * Restoring from trash always goes back to RECEIVED.
     */
    private val mainFolder = object : GetCurrentMainFolderId {
        override suspend fun getMainFolderId() = MainFolderIdentifier.RECEIVED
    }

    val viewModel = HomeViewModel(
        HomeState(),
        observeConversations,
        object : ObserveSendingDrafts { override fun invoke() = flowOf(emptyList<pl.wp.domain.data.model.listing.SendingDraftItem>()) },
        object : ObserveSortedFoldersWithCounters {
            // The folder tabs show only the inbox, with a counter of 1.
            override fun invoke() = flowOf(SortedFoldersWithCounters(listOf(Folder.MainFolder(MainFolderIdentifier.RECEIVED, 1u)), emptyList(), emptyList(), emptyList()))
        },
        noCounters,
        ConversationEntityToStateMapper(ParticipantEntityToStateMapper()),
        SendingDraftEntityToStateMapper(ParticipantEntityToStateMapper()),
        FoldersEntityToFolderTabsMapper(FolderIdentifierToIdMapper()),
        GetConversationActions(),
        GetGestureDeleteConversationActions(IsConversationRemoveAllowedFromImpl(), FolderIdToIdentifierMapper()),
        GetFolderTargetsForConversationMove(
            ObserveConversationMoveTargetsImpl(object : ObserveSortedFolders { override fun invoke() = flowOf(folders) }),
            FolderIdToIdentifierMapper(),
            FolderIdentifierToIdMapper(),
        ),
        move,
        MoveConversationsToTrashImpl(move),
        MoveConversationsToSpamImpl(move),
        MoveConversationsFromTrashImpl(move, mainFolder),
        RemoveConversationsImpl(session.clearUserOnForceLogout, IsConversationRemoveAllowedFromImpl(), messageDao, session.requireLoggedUser, observeRules),
        UndoMoveConversationsImpl(messageDao, session.requireLoggedUser, session.clearUserOnForceLogout, noCounters),
        mainFolder,
        messageDao,
        session.requireLoggedUser,
        FolderIdToIdentifierMapper(),
        object : NavigateTo { override fun navigate(nextRoute: Route) { routes += nextRoute } },
        CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
        RestartableObserve(),
    )
}
