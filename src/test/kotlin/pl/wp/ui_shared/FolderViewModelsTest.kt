/*
 * Builds real folder and clear-folder view models on DataTest's stack and test server. Mavericks
 * runs on the calling thread, while the layers below work on their own threads, so tests poll with
 * until, which also idles the main looper. One Router records where each action navigates. routed
 * resets it before the action, so a route left over from an earlier step is not taken for a new
 * one. The tests cover falling back when the selected folder is removed, which folder actions
 * navigate, and clearing a folder with and without a connection.
 */
package pl.wp.ui_shared

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.withState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import pl.wp.data.DataTest
import pl.wp.data.base.exceptions.ThrowableToBaseDataExceptionMapperImpl
import pl.wp.data.draft.local.DraftLocalDto
import pl.wp.data.draft.local.DraftLocalRepositoryImpl
import pl.wp.data.message.local.DeleteNotLinkedMessageFields
import pl.wp.data.message.mappers.MessageParticipantLocalDtoResultToEntityMapper
import pl.wp.data.sending_draft.SendingDraftDaoImpl
import pl.wp.data.sending_draft.mappers.SendingDraftLocalToEntityMapper
import pl.wp.data.system.IsDraftSendFailed
import pl.wp.data.takeRequests
import pl.wp.domain.Session
import pl.wp.domain.feature.conversation.IsConversationRemoveAllowedFromImpl
import pl.wp.domain.feature.conversation.RemoveAllConversationsFromFolderImpl
import pl.wp.domain.feature.folders.CanAddNewFolderImpl
import pl.wp.domain.feature.listing.GenerateDraftSnippet
import pl.wp.domain.feature.listing.ObserveSendingDraftsImpl
import pl.wp.domain.feature.listing.rules.ObserveListingRulesImpl
import pl.wp.domain.feature.serveFolders
import pl.wp.domain.feature.sortedFoldersWithCounters
import pl.wp.domain.system.html.ExtractTextFromHtml
import pl.wp.navigation.Router
import pl.wp.navigation.routes.Route
import pl.wp.navigation.routes.commons.EmptyRoute
import pl.wp.navigation.routes.commons.PopUpRoute
import pl.wp.navigation.routes.home.folder.ClearFolderRoute
import pl.wp.navigation.routes.home.folder.FolderLimitRoute
import pl.wp.navigation.routes.home.folder.UpsertFolderRoute
import pl.wp.ui_shared.commons.CoroutineDispatchers
import pl.wp.ui_shared.commons.RestartableObserve
import pl.wp.ui_shared.folders.FoldersState
import pl.wp.ui_shared.folders.FoldersViewModel
import pl.wp.ui_shared.folders.MainFolderId
import pl.wp.ui_shared.folders.SystemFolderId
import pl.wp.ui_shared.folders.UserFolderId
import pl.wp.ui_shared.folders.dialogs.clear.ClearFolderState
import pl.wp.ui_shared.folders.dialogs.clear.ClearFolderViewModel
import pl.wp.ui_shared.folders.functions.CanDeleteConversationFrom
import pl.wp.ui_shared.folders.mappers.FolderIdToIdentifierMapper
import pl.wp.ui_shared.folders.mappers.FoldersToStateFoldersMapper
import pl.wp.ui_shared.folders.mappers.MainFolderIdentifierToIdMapper
import pl.wp.ui_shared.folders.mappers.SystemFolderIdentifierToIdMapper

/** The folder screens' view models on the domain and data layers and a test mail server. */
class FolderViewModelsTest : DataTest() {

    /**
     * One router is shared by every view model built here, and the tests read its state to see
     * where navigation went.
     */
    private val router = Router()
    /**
     * All three dispatchers are Unconfined, so the view models' coroutines start on the calling
     * thread instead of on a pool.
     */
    private val dispatchers = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)

    @Before
    fun setUp() {
        // state changes and subscriptions run at once, on the calling thread
        Mavericks.viewModelConfigFactory = MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    }

    /** Runs the main looper while the layers below work on their own threads, until done or 10 s. */
    private fun until(done: () -> Boolean) {
        // Returns after 10 s without failing. The assertion that follows then reports the state
        // that never came.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // Idling runs work that the lower layers posted to the main looper. The 10 ms sleep
            // gives their threads time to progress between checks.
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    /** Where [action] navigates to, at once or, with [wait], once it has. */
    private fun routed(wait: Boolean = false, action: () -> Unit): Route {
        // The reset comes first, so only a route set by action is seen. Without wait the route is
        // read as soon as action returns, which suits actions that navigate before returning. With
        // wait, an action that never navigates uses up the full 10 s and then yields EmptyRoute.
        router.reset()
        action()
        until { !wait || router.state.value != EmptyRoute }
        return router.state.value
    }

    /**
     * Wires a FoldersViewModel to several parts. These are the session's sorted folders with
     * counters and the sending drafts read through Realm. They also include the mapper into state
     * folders, the check for adding a folder and the delete rule, plus the shared dispatchers and
     * router. selected is the initial state.
     */
    private fun foldersViewModel(session: Session, selected: FoldersState = FoldersState()) = FoldersViewModel(
        selected,
        session.sortedFoldersWithCounters(stack),
        ObserveSendingDraftsImpl(
            SendingDraftDaoImpl(
                DraftLocalRepositoryImpl(stack.realmOperations, DeleteNotLinkedMessageFields()),
                // The app's implementations of these are not in the build.
                SendingDraftLocalToEntityMapper(MessageParticipantLocalDtoResultToEntityMapper(), object : IsDraftSendFailed {
                    // No draft is reported as failed to send.
                    override fun invoke(draft: DraftLocalDto) = false
                }),
                ThrowableToBaseDataExceptionMapperImpl(),
            ),
            session.requireLoggedUser,
            GenerateDraftSnippet(object : ExtractTextFromHtml {
                // HTML is passed through unchanged as the snippet text.
                override fun invoke(html: String) = html
            }),
            stack.aliasesDao,
            session.clearUserOnForceLogout,
        ),
        FoldersToStateFoldersMapper(MainFolderIdentifierToIdMapper(), SystemFolderIdentifierToIdMapper()),
        CanAddNewFolderImpl(stack.userFoldersDao, session.requireLoggedUser),
        CanDeleteConversationFrom(IsConversationRemoveAllowedFromImpl(), FolderIdToIdentifierMapper()),
        dispatchers,
        RestartableObserve(),
        router,
    )

    @Test
    fun selectionFallsBackToTheMainFolderWhenItsFolderIsGone() = runBlocking {
        // The user folders are served and then awaited in the local store, so they exist before
        // the view model is built.
        server.serveFolders()
        val session = Session("jan.selection@mail.example")
        stack.userFoldersDao.observeUserFolders("jan.selection@mail.example").first { it.isNotEmpty() }
        // Starts with user folder 0 selected. onEnter starts observing the folders.
        val viewModel = foldersViewModel(session, FoldersState(selectedFolderId = UserFolderId(0u)))
        viewModel.onEnter()
        until { withState(viewModel) { it.folders() } != null }
        // While the selected folder exists, loading the folders leaves the selection alone.
        assertEquals(UserFolderId(0u), withState(viewModel) { it.selectedFolderId })

        // Once the server and the local store hold no user folders, the view model drops the
        // selection and falls back to RECEIVED.
        server.serveFolders(folders = emptyList())
        stack.userFoldersDao.clear()
        stack.userFoldersDao.observeUserFolders("jan.selection@mail.example").first { it.isEmpty() }
        until { withState(viewModel) { it.selectedFolderId } == MainFolderId.RECEIVED }
        assertEquals(MainFolderId.RECEIVED, withState(viewModel) { it.selectedFolderId })
    }

    @Test
    fun folderActionsNavigateOnlyWhereTheyApply() = runBlocking {
        // All 100 user folders are stored before the view model is built, which is the set the
        // folder limit check for ADD_SUBFOLDER sees.
        server.serveFolders(folders = List(100) { "F$it" })
        val session = Session("jan.actions@mail.example")
        stack.userFoldersDao.observeUserFolders("jan.actions@mail.example").first { it.size == 100 }
        val viewModel = foldersViewModel(session)

        // DELETE_ALL opens the clear dialog for spam but leads nowhere for the received folder.
        // EDIT leads nowhere for a system folder but opens the upsert dialog for a user folder.
        assertTrue(routed { viewModel.handleAction(FoldersState.Action.DELETE_ALL, SystemFolderId.SPAM) } is ClearFolderRoute)
        assertEquals(EmptyRoute, routed { viewModel.handleAction(FoldersState.Action.DELETE_ALL, MainFolderId.RECEIVED) })
        assertEquals(EmptyRoute, routed { viewModel.handleAction(FoldersState.Action.EDIT, SystemFolderId.SPAM) })
        assertTrue(routed { viewModel.handleAction(FoldersState.Action.EDIT, UserFolderId(9u)) } is UpsertFolderRoute)
        // Only this action needs wait, because its route is set after the folder check completes
        // rather than before handleAction returns.
        assertTrue(routed(wait = true) { viewModel.handleAction(FoldersState.Action.ADD_SUBFOLDER, UserFolderId(9u)) } is FolderLimitRoute)
    }

    @Test
    fun clearingAFolderClosesTheDialogOrKeepsTheError() = runBlocking {
        server.serveFolders()
        val session = Session("jan.clear@mail.example")
        // The removal is built on the real message store and listing rules, so the clear request
        // reaches the test server.
        val remove = RemoveAllConversationsFromFolderImpl(
            IsConversationRemoveAllowedFromImpl(), session.clearUserOnForceLogout, session.requireLoggedUser, stack.messageDao,
            ObserveListingRulesImpl(stack.listingRulesDao, session.requireLoggedUser, session.clearUserOnForceLogout),
        )
        val viewModel = ClearFolderViewModel(ClearFolderState(SystemFolderId.TRASH), dispatchers, router, remove, FolderIdToIdentifierMapper())

        // A successful clear pops the dialog and sends a mass delete from trash.
        assertTrue(routed(wait = true) { viewModel.onClearFolder() } is PopUpRoute)
        assertEquals("/api/v4/mobile/messages/mass/delete?from=trash", server.takeRequests().last().path)

        // With the server shut down the clear cannot connect. The router is reset again so that an
        // unwanted route would show.
        server.shutdown()
        router.reset()
        viewModel.onClearFolder()
        until { withState(viewModel) { it.clearRequest } is Fail }
        val request = withState(viewModel) { it.clearRequest }
        // The failure is kept in clearRequest as NoConnection and no route is set, so the dialog
        // stays open with its error.
        assertTrue((request as Fail).error is ClearFolderState.ClearError.NoConnection)
        assertEquals(EmptyRoute, router.state.value)
    }
}
