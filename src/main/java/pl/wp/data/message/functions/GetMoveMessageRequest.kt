package pl.wp.data.message.functions

import javax.inject.Inject
import pl.wp.data.message.mappers.BindersListingRuleModeToApiNameMapper
import pl.wp.data.message.mappers.FolderIdentifierToFolderApiNamesMapper
import pl.wp.data.message.mappers.FolderIdentifierToFolderIdMapper
import pl.wp.data.message.remote.request.MoveMessagesRequest
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.data.model.ListingRules
import pl.wp.domain.data.model.SourceFolder
import pl.wp.domain.data.model.UserFolderIdentifier

internal class GetMoveMessageRequest @Inject constructor(
    private val folderIdToApiNamesMapper: FolderIdentifierToFolderApiNamesMapper,
    private val folderIdentifierToFolderIdMapper: FolderIdentifierToFolderIdMapper,
    private val bindersListingRuleModeToApiNameMapper: BindersListingRuleModeToApiNameMapper,
) {
    /**
     * An Undefined source is sent under the fixed name "searchResult" and conversationsEnabled is
     * always true.
     * Folder names are always filled, but the numeric ids are set only for user folders. So
     * fromFolderId or toFolderId may be null while moveFrom and moveTo are present.
     */
    fun createRequest(
        listingRules: ListingRules,
        mailIds: List<String>,
        moveFrom: SourceFolder,
        moveTo: FolderIdentifier
    ) = MoveMessagesRequest(
        conversationsEnabled = true,
        mailIds = mailIds,
        moveFrom = when (moveFrom) {
            is SourceFolder.Undefined -> "searchResult"
            is SourceFolder.RegularFolder -> folderIdToApiNamesMapper.map(moveFrom.id)
        },
        moveTo = folderIdToApiNamesMapper.map(moveTo),
        options = MoveMessagesRequest.Options(
            moveFromUserFolderLabel = moveFrom.folderIdentifier?.let { mapToFolderId(it) },
            moveToUserFolderLabel = mapToFolderId(moveTo),
        ),
        bindersMode = bindersListingRuleModeToApiNameMapper.map(listingRules.bindersListingRules),
    )

    // Only user folders have a numeric folder id; others yield null.
    private fun mapToFolderId(folderIdentifier: FolderIdentifier) = (folderIdentifier as? UserFolderIdentifier)
        ?.let { folderIdentifierToFolderIdMapper.map(it) }
}
