/*
 * Keeps a folder list screen's state: onEnter combines sorted folders with counters and the drafts
 * being sent, maps them into FoldersState.folders and re-resolves selectedFolderId in the same
 * update. ObserveAllFolders and ObserveSelectedFolder expose those fields as deduplicated flows
 * built from stateFlow. handleAction turns folder menu actions into navigation, checking the
 * folder limit before a new subfolder.
 */
package pl.wp.ui_shared.folders

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.hilt.HiltMavericksViewModelFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import pl.wp.domain.feature.folders.CanAddNewFolder
import pl.wp.domain.feature.folders.ObserveSortedFoldersWithCounters
import pl.wp.domain.feature.listing.ObserveSendingDrafts
import pl.wp.navigation.NavigateTo
import pl.wp.navigation.routes.Route
import pl.wp.navigation.routes.home.folder.ClearFolderRoute
import pl.wp.navigation.routes.home.folder.DeleteFolderRoute
import pl.wp.navigation.routes.home.folder.FolderLimitRoute
import pl.wp.navigation.routes.home.folder.UpsertFolderRoute
import pl.wp.ui_shared.commons.CoroutineDispatchers
import pl.wp.ui_shared.commons.RestartableObserve
import pl.wp.ui_shared.commons.reportOnError
import pl.wp.ui_shared.folders.functions.CanDeleteConversationFrom
import pl.wp.ui_shared.folders.mappers.FoldersToStateFoldersMapper

/**
 * Built through the factory in the companion object; only initialState comes from the caller.
 */
class FoldersViewModel @AssistedInject constructor(
    @Assisted initialState: FoldersState,
    private val observeSortedFolders: ObserveSortedFoldersWithCounters,
    private val observeSendingDrafts: ObserveSendingDrafts,
    private val foldersToStateFoldersMapper: FoldersToStateFoldersMapper,
    private val canAddNewFolder: CanAddNewFolder,
    private val canDeleteConversationFrom: CanDeleteConversationFrom,
    private val dispatchers: CoroutineDispatchers,
    private val restartableObserve: RestartableObserve,
    private val navigateTo: NavigateTo,
) : MavericksViewModel<FoldersState>(initialState) {

    private val observeSelectedFolder: ObserveSelectedFolder = ObserveSelectedFolder(::observeSelectedFolderFlow)
    /**
     * Created on the first getAllFolders call; each invoke of it builds a new flow over stateFlow.
     */
    private val observeAllFolders by lazy(::createAllFoldersObserver)

    fun getAllFolders(): ObserveAllFolders = observeAllFolders

    fun getSelectedFolder(): ObserveSelectedFolder = observeSelectedFolder

    fun onEnter() {
        // The flow is passed to restartableObserve instead of being started here, so repeated
        // onEnter calls go through ensureObserving.
        restartableObserve.ensureObserving {
            observeSortedFolders().combine(
                flow = observeSendingDrafts(),
                transform = { folders, sendingDrafts ->
                    foldersToStateFoldersMapper.toFoldersState(folders, sendingDrafts)
                }
            ).reportOnError(this).execute(dispatchers.default, FoldersState::folders) {
                // resolveFolderId reads the selection from the state before copy, so a removed
                // selected folder is replaced in the same update. Passing FoldersState::folders
                // makes execute keep the last folders value during Loading and Fail.
                copy(selectedFolderId = resolveFolderId(it), folders = it)
            }
        }
    }

    /**
     * Actions that don't apply are ignored without feedback: EDIT, ADD_SUBFOLDER and DELETE_FOLDER
     * need a UserFolderId, and DELETE_ALL needs canDeleteConversationFrom to allow it.
     */
    fun handleAction(action: FoldersState.Action, folderId: FolderId) {
        when (action) {
            FoldersState.Action.EDIT ->
                if (folderId is UserFolderId) {
                    navigateTo.navigate(UpsertFolderRoute(folderId = folderId.value.toInt()))
                }
            FoldersState.Action.ADD_SUBFOLDER ->
                if (folderId is UserFolderId) {
                    // The route is a lambda, so it is only built after the limit check passes.
                    checkFolderLimitBeforeNavigateTo { upsertSubfolderRoute(folderId) }
                }
            FoldersState.Action.DELETE_ALL ->
                if (canDeleteConversationFrom.canDelete(folderId)) {
                    navigateTo.navigate(ClearFolderRoute(folderId))
                }
            FoldersState.Action.DELETE_FOLDER ->
                if (folderId is UserFolderId) {
                    navigateTo.navigate(DeleteFolderRoute(folderId = folderId.value.toInt()))
                }
        }
    }

    fun selectFolder(id: FolderId) {
        setState {
            copy(selectedFolderId = id)
        }
    }

    private fun createAllFoldersObserver() = ObserveAllFolders { observeAllFoldersFlow() }

    /**
     * invoke() gives null while folders hold no value, and filterNotNull drops it;
     * distinctUntilChanged skips updates where only other fields, such as selectedFolderId,
     * changed.
     */
    private fun observeAllFoldersFlow(): Flow<FoldersState.Folders> =
        stateFlow.map { state -> state.folders.invoke() }
            .filterNotNull()
            .distinctUntilChanged()

    /**
     * No value is emitted while nothing is selected.
     */
    private fun observeSelectedFolderFlow(): Flow<FolderId> =
        stateFlow.mapNotNull { it.selectedFolderId }
            .distinctUntilChanged()

    private fun upsertSubfolderRoute(it: UserFolderId) = UpsertFolderRoute(parentFolderId = it.value.toInt())

    fun checkFolderLimitBeforeNavigateTo(route: () -> Route) {
        // Runs on the default dispatcher; the reducer returns the state unchanged, so navigation
        // is the only effect.
        suspend {
            if (canAddNewFolder.canAdd()) navigateTo.navigate(route()) else navigateTo.navigate(FolderLimitRoute())
        }.reportOnError(this).execute(dispatchers.default) { this }
    }

    // Keeps the selected folder while it still exists, otherwise falls back to the first main folder.
    fun FoldersState.resolveFolderId(folders: Async<FoldersState.Folders>): FolderId? =
        when (folders) {
            is Success -> {
                // The search covers every folder from getAllAsSequence, not just main folders;
                // with no match and empty mainFolders the result is null, and Loading or Fail
                // leaves the selection unchanged.
                val foldersValue = folders.invoke()
                foldersValue.getAllAsSequence()
                    .find { it.id == selectedFolderId }
                    ?.id
                    ?: foldersValue.mainFolders.firstOrNull()?.id
            }
            else -> selectedFolderId
        }

    companion object : MavericksViewModelFactory<FoldersViewModel, FoldersState> by HiltMavericksViewModelFactory(
        FoldersViewModel::class.java
    )
}
