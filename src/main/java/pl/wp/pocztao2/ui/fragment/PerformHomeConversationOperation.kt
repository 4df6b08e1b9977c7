/*
 * Maps the home screen's selected folder to the source of a move and clears the listing's
 * selection at once. It then moves the single conversation on the view model's scope, using the IO
 * dispatcher. A failed move is only logged, and the selection stays cleared.
 */
package pl.wp.pocztao2.ui.fragment

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.wp.domain.data.model.SourceFolder
import pl.wp.domain.data.model.listing.ConversationId
import pl.wp.domain.feature.conversation.MoveConversations
import pl.wp.pocztao2.ui.listing.base.ConversationOperation
import pl.wp.scriptorium.logError
import pl.wp.ui_home.HomeViewModel
import pl.wp.ui_shared.commons.CoroutineDispatchers
import pl.wp.ui_shared.folders.AppOnlyFolderId
import pl.wp.ui_shared.folders.FoldersState
import pl.wp.ui_shared.folders.mappers.FolderIdToIdentifierMapper

/**
 * Carries out on the home screen a move that the conversation screen asked for: the conversation
 * leaves the folder shown for the operation's target folder, and the listing's selection ends.
 */
class PerformHomeConversationOperation @Inject constructor(
    private val moveConversations: MoveConversations,
    private val folderIdToIdentifierMapper: FolderIdToIdentifierMapper,
    private val coroutineDispatchers: CoroutineDispatchers,
) {
    operator fun invoke(
        operation: ConversationOperation,
        foldersState: FoldersState,
        homeViewModel: HomeViewModel,
    ) {
        // An app-only folder, or no selected folder, gives no server identifier, so the source is
        // Undefined. Any other folder id is mapped to a RegularFolder.
        val source = foldersState.selectedFolderId
            ?.takeIf { it !is AppOnlyFolderId }
            ?.let { SourceFolder.RegularFolder(folderIdToIdentifierMapper.map(it)) }
            ?: SourceFolder.Undefined
        homeViewModel.clearSelection()
        // Because it runs on the view model's scope, the move keeps going after the calling screen
        // closes, until the view model is cleared.
        homeViewModel.viewModelScope.launch(coroutineDispatchers.io) {
            runCatching {
                moveConversations.moveConversations(
                    listOf(ConversationId(operation.conversationId)),
                    source,
                    operation.targetFolderId,
                )
            }.onFailure { it.logError(this@PerformHomeConversationOperation) }
        }
    }
}
