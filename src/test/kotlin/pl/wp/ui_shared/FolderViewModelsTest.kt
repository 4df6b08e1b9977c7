package pl.wp.ui_shared

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.withState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import pl.wp.domain.data.model.Folder
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.data.model.MainFolderIdentifier
import pl.wp.domain.data.model.SortedFoldersWithCounters
import pl.wp.domain.data.model.SystemFolderIdentifier
import pl.wp.domain.data.model.UserFolderIdentifier
import pl.wp.domain.feature.base.NoConnectionException
import pl.wp.domain.feature.conversation.IsConversationRemoveAllowedFromImpl
import pl.wp.domain.feature.conversation.RemoveAllConversationsFromFolder
import pl.wp.domain.feature.folders.CanAddNewFolder
import pl.wp.domain.feature.folders.ObserveSortedFoldersWithCounters
import pl.wp.domain.feature.listing.ObserveSendingDrafts
import pl.wp.navigation.NavigateTo
import pl.wp.navigation.routes.Route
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

@RunWith(RobolectricTestRunner::class)
class FolderViewModelsTest {

    private val routed = mutableListOf<Route>()
    private val navigateTo = object : NavigateTo { override fun navigate(nextRoute: Route) { routed += nextRoute } }
    private val dispatchers = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    private var canAdd = true
    private val sorted = MutableStateFlow(
        SortedFoldersWithCounters(
            main = listOf(Folder.MainFolder(MainFolderIdentifier.RECEIVED, 0u)),
            binders = emptyList(),
            systemFolders = listOf(Folder.SystemFolder(SystemFolderIdentifier.SPAM, 0u)),
            userFolders = listOf(Folder.UserFolder(UserFolderIdentifier(9u), 0u, "Praca", null, false)),
        ),
    )

    @Before
    fun setUp() {
        // state changes and subscriptions run at once, on the calling thread
        Mavericks.viewModelConfigFactory = MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    }

    private fun foldersViewModel(selected: FoldersState = FoldersState()) = FoldersViewModel(
        selected,
        object : ObserveSortedFoldersWithCounters { override fun invoke() = sorted },
        object : ObserveSendingDrafts { override fun invoke() = flowOf(emptyList<pl.wp.domain.data.model.listing.SendingDraftItem>()) },
        FoldersToStateFoldersMapper(MainFolderIdentifierToIdMapper(), SystemFolderIdentifierToIdMapper()),
        object : CanAddNewFolder { override suspend fun canAdd() = canAdd },
        CanDeleteConversationFrom(IsConversationRemoveAllowedFromImpl(), FolderIdToIdentifierMapper()),
        dispatchers,
        RestartableObserve(),
        navigateTo,
    )

    @Test
    fun selectionFallsBackToTheMainFolderWhenItsFolderIsGone() {
        val viewModel = foldersViewModel(FoldersState(selectedFolderId = UserFolderId(9u)))
        viewModel.onEnter()
        ShadowLooper.idleMainLooper()
        assertEquals(UserFolderId(9u), withState(viewModel) { it.selectedFolderId })

        sorted.value = SortedFoldersWithCounters(sorted.value.main, emptyList(), sorted.value.systemFolders, emptyList())
        ShadowLooper.idleMainLooper()
        assertEquals(MainFolderId.RECEIVED, withState(viewModel) { it.selectedFolderId })
    }

    @Test
    fun folderActionsNavigateOnlyWhereTheyApply() {
        val viewModel = foldersViewModel()
        viewModel.handleAction(FoldersState.Action.DELETE_ALL, SystemFolderId.SPAM)
        viewModel.handleAction(FoldersState.Action.DELETE_ALL, MainFolderId.RECEIVED)
        viewModel.handleAction(FoldersState.Action.EDIT, SystemFolderId.SPAM)
        viewModel.handleAction(FoldersState.Action.EDIT, UserFolderId(9u))
        canAdd = false
        viewModel.handleAction(FoldersState.Action.ADD_SUBFOLDER, UserFolderId(9u))
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(ClearFolderRoute::class, UpsertFolderRoute::class, FolderLimitRoute::class), routed.map { it::class })
    }

    @Test
    fun clearingAFolderClosesTheDialogOrKeepsTheError() {
        val cleared = mutableListOf<FolderIdentifier>()
        var failure: Throwable? = null
        val remove = object : RemoveAllConversationsFromFolder {
            override suspend fun removeAllConversations(folderId: FolderIdentifier) {
                failure?.let { throw it }
                cleared += folderId
            }
        }
        val viewModel = ClearFolderViewModel(ClearFolderState(SystemFolderId.TRASH), dispatchers, navigateTo, remove, FolderIdToIdentifierMapper())

        viewModel.onClearFolder()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf<FolderIdentifier>(SystemFolderIdentifier.TRASH), cleared)
        assertTrue(routed.single() is PopUpRoute)

        failure = NoConnectionException()
        viewModel.onClearFolder()
        ShadowLooper.idleMainLooper()
        val request = withState(viewModel) { it.clearRequest }
        assertTrue((request as Fail).error is ClearFolderState.ClearError.NoConnection)
        assertEquals(1, routed.size)
    }
}
