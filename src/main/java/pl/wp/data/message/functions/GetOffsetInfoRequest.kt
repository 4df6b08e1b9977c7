/*
 * Builds the offset-info request for one page of a folder listing. The injected mappers fill each
 * field from the page size, target folder, page index, cached local conversations, marker and
 * binders listing mode. The page of local conversations is cut out of the cached sequence by index
 * and sent as mail ids with ETags. The options carry the enabled segregator names only in Classic
 * mode, and a numeric label only for user folders.
 */
package pl.wp.data.message.functions

import javax.inject.Inject
import pl.wp.data.message.local.MessageLocalDto
import pl.wp.data.message.mappers.BindersListingRuleModeToApiNameMapper
import pl.wp.data.message.mappers.FolderIdentifierToFolderApiNamesMapper
import pl.wp.data.message.mappers.FolderIdentifierToFolderIdMapper
import pl.wp.data.message.mappers.MessageLocalDtoToMailIdWithETagMapper
import pl.wp.data.message.remote.offset_info.OffsetInfoRequest
import pl.wp.domain.data.model.BindersListingRuleMode
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.data.model.UserFolderIdentifier

internal class GetOffsetInfoRequest @Inject constructor(
    private val folderApiNamesMapper: FolderIdentifierToFolderApiNamesMapper,
    private val listingRuleModeToApiNameMapper: BindersListingRuleModeToApiNameMapper,
    private val folderIdentifierToFolderIdMapper: FolderIdentifierToFolderIdMapper,
    private val messageLocalDtoToMailIdWithETagMapper: MessageLocalDtoToMailIdWithETagMapper
) {

    /**
     * offsetSize must be positive, because chunked rejects sizes of zero or less. Example with
     * offsetSize 20 and 45 cached items: nextOffsetIndex 2 selects items 40 to 44, index 3 selects
     * nothing, and the ETag list is then empty. The marker passes through unchanged and may be
     * null.
     */
    fun createRequest(
        offsetSize: Int,
        folderId: FolderIdentifier,
        nextOffsetIndex: Int,
        localConversations: Sequence<MessageLocalDto?>,
        marker: String?,
        bindersListingRuleMode: BindersListingRuleMode,
    ) = OffsetInfoRequest(
        count = offsetSize,
        folder = folderApiNamesMapper.map(folderId),
        mailIdsWithEtags = mapLocalConversations(
            offsetSize = offsetSize,
            nextOffsetIndex = nextOffsetIndex,
            localConversations = localConversations
        ),
        marker = marker,
        options = buildOptions(
            folderId = folderId,
            bindersListingRuleMode = bindersListingRuleMode,
        ),
        segregatorMode = listingRuleModeToApiNameMapper.map(bindersListingRuleMode),
    )

    // Takes the page of local conversations at nextOffsetIndex and maps it to mail ids with ETags.
    private fun mapLocalConversations(
        offsetSize: Int,
        nextOffsetIndex: Int,
        localConversations: Sequence<MessageLocalDto?>
    ) = localConversations
        .chunked(offsetSize)
        .elementAtOrNull(nextOffsetIndex)
        .orEmpty()
        .filterNotNull()
        .let { localConversationsPage ->
            messageLocalDtoToMailIdWithETagMapper
                .mapAll(localConversationsPage)
                .filterNotNull()
        }

    /**
     * In Classic mode only enabled rules become segregator names. For example, rules A (enabled)
     * and B (disabled) give a list with A's api name only. In Simplified mode no segregator list
     * is sent (null), not an empty one.
     */
    private fun buildOptions(
        folderId: FolderIdentifier,
        bindersListingRuleMode: BindersListingRuleMode,
    ): OffsetInfoRequest.Options = when (bindersListingRuleMode) {
        is BindersListingRuleMode.Classic ->
            bindersListingRuleMode.rules
                .filter { it.enabled }
                .map { folderApiNamesMapper.map(it.id) }
                .let { createOptions(folderId, it) }

        is BindersListingRuleMode.Simplified -> createOptions(folderId)
    }

    /**
     * userFolderLabel is null for any folder that is not a UserFolderIdentifier.
     */
    private fun createOptions(
        folderId: FolderIdentifier,
        enabledSegregators: List<String>? = null,
    ) = OffsetInfoRequest.Options(
        enabledSegregators = enabledSegregators,
        userFolderLabel = folderId
            .let { it as? UserFolderIdentifier }
            ?.let { folderIdentifierToFolderIdMapper.map(it) },
    )
}
