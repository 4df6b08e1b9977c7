/*
 * Builds the request body for moving messages out of several source folders into one target folder
 * in a single call. Every folder identifier is given its API name through one mapper. Only user
 * folders also get a numeric id from the other mapper, wrapped in the request type for that side.
 */
package pl.wp.pocztao2.data.daoframework.syncmanagers.conversation

import pl.wp.data.message.mappers.FolderIdentifierToFolderApiNamesMapper
import pl.wp.data.message.mappers.FolderIdentifierToFolderIdMapper
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.data.model.UserFolderIdentifier
import pl.wp.pocztao2.data.model.pojo.conversation.MessagesMassMoveRequest
import pl.wp.pocztao2.data.model.pojo.conversation.MessagesMassMoveRequest.Folder.MoveFromUserFolder
import pl.wp.pocztao2.data.model.pojo.conversation.MessagesMassMoveRequest.MoveToUserFolder

class GetMessageMassMoveRequest(

    val folderIdToApiNamesMapper: FolderIdentifierToFolderApiNamesMapper,
    val folderIdentifierToFolderIdMapper: FolderIdentifierToFolderIdMapper
) {


    /**
     * Returns null for any folder that is not a user folder, so a source carries a user-folder id
     * only when it is one. toMoveToUserFolder below follows the same rule for the target.
     */
    private fun FolderIdentifier.toMoveFromUserFolder(): MoveFromUserFolder? {
        return if (this is UserFolderIdentifier) {
            val folderId = folderIdentifierToFolderIdMapper.map(this)
            MoveFromUserFolder(folderId)
        } else {
            null
        }
    }

    private fun FolderIdentifier.toMoveToUserFolder(): MoveToUserFolder? {
        return if (this is UserFolderIdentifier) {
            val folderId = folderIdentifierToFolderIdMapper.map(this)
            MoveToUserFolder(folderId)
        } else {
            null
        }
    }

    /**
     * Produces one Folder entry per source identifier, in list order and including duplicates, and
     * an empty list gives an empty folder list. conversationsEnabled is true when a caller leaves
     * it out. The positional arguments must keep the order the request constructor expects.
     */
    fun createMessagesMassMoveRequest(
        targetFolderId: FolderIdentifier,
        moveFoldersId: List<FolderIdentifier>,
        binderMode: String,
        conversationsEnabled: Boolean = true
    ): MessagesMassMoveRequest =
        MessagesMassMoveRequest(
            conversationsEnabled,
            moveFoldersId.map {
                folder -> MessagesMassMoveRequest.Folder(
                    folderIdToApiNamesMapper.map(folder), folder.toMoveFromUserFolder() )
            },
            folderIdToApiNamesMapper.map(targetFolderId),
            targetFolderId.toMoveToUserFolder(),
            binderMode

        )
}
