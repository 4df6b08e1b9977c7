/*
 * Turns the stream of move targets for the current folder into sorted target groups for the move
 * dialog. The current FolderId is mapped to a domain identifier for the query, and each target is
 * mapped back to a FolderId. Null emissions are skipped.
 */
package pl.wp.ui_home.functions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.data.model.UserFolderData
import pl.wp.domain.feature.conversation.ObserveConversationMoveTargets
import pl.wp.ui_home.HomeState.MoveRequest.SortedTargetFolders
import pl.wp.ui_home.HomeState.MoveRequest.TargetFolder
import pl.wp.ui_shared.folders.FolderId
import pl.wp.ui_shared.folders.mappers.FolderIdToIdentifierMapper
import pl.wp.ui_shared.folders.mappers.FolderIdentifierToIdMapper

class GetFolderTargetsForConversationMove(
    private val observeConversationMoveTargets: ObserveConversationMoveTargets,
    private val folderIdToIdentifierMapper: FolderIdToIdentifierMapper,
    private val folderIdentifierToIdMapper: FolderIdentifierToIdMapper,
) {
    operator fun invoke(currentFolderId: FolderId): Flow<SortedTargetFolders> =
        observeConversationMoveTargets.observeMoveTargets(folderIdToIdentifierMapper.map(currentFolderId)).filterNotNull()
            .map {
                // The favorites group is filled from binders, and the binders group holds only
                // external user folders. All other user folders go to the folders group.
                SortedTargetFolders(
                    main = it.main.identifiersToTargets(),
                    favorites = it.binders.identifiersToTargets(),
                    systemFolders = it.systemFolders.identifiersToTargets(),
                    binders = it.userFolders.filter { it.isExternalFolder }.userFoldersToTargets(),
                    folders = it.userFolders.filterNot { it.isExternalFolder }.userFoldersToTargets()
                )
            }

    /**
     * Identifier-only groups carry no name, so their targets get a null name.
     */
    private fun List<FolderIdentifier>.identifiersToTargets() = map {
        TargetFolder(folderIdentifierToIdMapper.map(it), null)
    }

    /**
     * User folders keep their own name next to the mapped id.
     */
    private fun List<UserFolderData>.userFoldersToTargets() = map {
        TargetFolder(folderIdentifierToIdMapper.map(it.id), it.name)
    }
}
