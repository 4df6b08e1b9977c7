/*
 * Clears every conversation of one folder, then closes the dialog through navigation.
 * onClearFolder reads the current state, maps its folder id to an identifier and runs the removal
 * on the io dispatcher. Mavericks execute records Loading, then Success or Fail in clearRequest.
 * The companion factory builds the view model through Hilt and injects the initial state.
 */
package pl.wp.ui_shared.folders.dialogs.clear

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.hilt.HiltMavericksViewModelFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.CancellationException
import pl.wp.domain.feature.base.NoConnectionException
import pl.wp.domain.feature.conversation.RemoveAllConversationsFromFolder
import pl.wp.navigation.NavigateTo
import pl.wp.navigation.routes.commons.PopUpRoute
import pl.wp.ui_shared.commons.CoroutineDispatchers
import pl.wp.ui_shared.commons.reportOnError
import pl.wp.ui_shared.folders.dialogs.clear.ClearFolderState.ClearError
import pl.wp.ui_shared.folders.mappers.FolderIdToIdentifierMapper

class ClearFolderViewModel @AssistedInject constructor(
    @Assisted state: ClearFolderState,
    private val dispatchers: CoroutineDispatchers,
    private val navigateTo: NavigateTo,
    private val removeAllConversationsFromFolder: RemoveAllConversationsFromFolder,
    private val folderIdToIdentifierMapper: FolderIdToIdentifierMapper,
) : MavericksViewModel<ClearFolderState>(state) {

    /**
     * withState hands launchClear the current state, so the removal uses the stored folder id.
     */
    fun onClearFolder() = withState(::launchClear)

    private fun launchClear(state: ClearFolderState) {
        // On failure popBack is skipped, so the dialog stays open while clearRequest holds Fail
        // with a ClearError, for example NoConnection when the connection is missing.
        suspend {
                try {
                    removeAllConversationsFromFolder.removeAllConversations(
                        folderIdToIdentifierMapper.map(state.id)
                    )
                    popBack()
                } catch (e: Throwable) {
                    // Cancellation is passed through; other failures are mapped to ClearError.
                    throw if (e is CancellationException) e
                    else if (e is NoConnectionException) ClearError.NoConnection(e)
                    else ClearError.Unknown(e)
                }
            }.reportOnError(this).execute(
            dispatchers.io,
        ) { copy(clearRequest = it) }
    }

    /**
     * Pushes a PopUpRoute, and is called after a successful removal.
     */
    fun popBack() {
        navigateTo.navigate(PopUpRoute())
    }

    companion object : MavericksViewModelFactory<ClearFolderViewModel, ClearFolderState>
        by HiltMavericksViewModelFactory<ClearFolderViewModel, ClearFolderState>(ClearFolderViewModel::class.java)
}
