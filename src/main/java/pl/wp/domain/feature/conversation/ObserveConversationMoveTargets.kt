package pl.wp.domain.feature.conversation

import kotlinx.coroutines.flow.Flow
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.data.model.SortedFolders

/**
 * The folders that conversations of [currentFolderIdentifier] can be moved to; null when they
 * cannot be moved.
 */
interface ObserveConversationMoveTargets {
    fun observeMoveTargets(currentFolderIdentifier: FolderIdentifier): Flow<SortedFolders?>
}
