/*
 * Builds the request for moving selected conversations from one source folder to a target folder.
 * It collects message ids from the conversations and names both folders through the API-name
 * mapper. When either side is a user folder, its numeric id is added to the options.
 */
package pl.wp.pocztao2.data.daoframework.syncmanagers.conversation

import pl.wp.data.message.mappers.FolderIdentifierToFolderApiNamesMapper
import pl.wp.data.message.mappers.FolderIdentifierToFolderIdMapper
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.data.model.UserFolderIdentifier
import pl.wp.pocztao2.data.model.pojo.conversation.ChangeLabelsParams
import pl.wp.pocztao2.data.model.pojo.conversation.Conversation
import pl.wp.pocztao2.data.model.pojo.conversation.MoveMessagesRequest

class GetMoveMessagesRequest(

    val folderIdToApiNamesMapper: FolderIdentifierToFolderApiNamesMapper,
    val folderIdentifierToFolderIdMapper: FolderIdentifierToFolderIdMapper
) {

    /**
     * Returns null for any identifier that is not a user folder. The inner return exits the
     * function with the mapped id.
     */
    private fun FolderIdentifier.toFolderId(): Int? {
        return (this as? UserFolderIdentifier)?.let {
            return folderIdentifierToFolderIdMapper
                .map(it)
        }
    }


    fun createMoveMessagesRequest(
        bindersMode: String,
        conversations: List<Conversation>,
        moveFrom: ChangeLabelsParams.SourceFolder,
        moveTo: FolderIdentifier
    ): MoveMessagesRequest {
        // A conversation whose lastMessageWithCurrentLabel is null, or whose mailId is null, is
        // skipped, so this list can be shorter than the input.
        val messagesId = conversations
            .mapNotNull { it.lastMessageWithCurrentLabel?.mailId }
        // An Undefined source has no folder to map, so it is sent under the literal name
        // searchResult.
        val folder = when (moveFrom) {
            is ChangeLabelsParams.SourceFolder.Undefined -> "searchResult"
            is ChangeLabelsParams.SourceFolder.RegularFolder -> folderIdToApiNamesMapper.map(moveFrom.id)
        }
        val targetFolder = folderIdToApiNamesMapper.map(moveTo)
        // The source id is null when moveFrom has no folder identifier or when that folder is not
        // a user folder.
        val options = MoveMessagesRequest.Options(
            moveFrom.folderIdentifier?.toFolderId(),
            moveTo.toFolderId()
        )
        return MoveMessagesRequest(
            true,
            messagesId,
            folder,
            targetFolder,
            options,
            bindersMode
        )
    }
}
