/*
 * Builds the request to remove messages from a folder. The folder and binder mode are sent as api
 * names, and in Classic mode only the enabled segregator names are also sent as options.
 */
package pl.wp.data.message.functions

import javax.inject.Inject
import pl.wp.data.message.mappers.BindersListingRuleModeToApiNameMapper
import pl.wp.data.message.mappers.FolderIdentifierToFolderApiNamesMapper
import pl.wp.data.message.remote.request.RemoveMessagesRequest
import pl.wp.domain.data.model.BindersListingRuleMode
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.data.model.ListingRules

internal class GetRemoveMessagesRequest @Inject constructor(
    private val folderIdToApiNamesMapper: FolderIdentifierToFolderApiNamesMapper,
    private val bindersListingRuleModeToApiNameMapper: BindersListingRuleModeToApiNameMapper,
) {
    /**
     * options and binderMode both come from the same listingRules.bindersListingRules, so they
     * always describe the same mode. mailIds is passed through unchanged.
     */
    fun createRequest(
        mailIds: List<String>,
        folderId: FolderIdentifier,
        listingRules: ListingRules
    ) = RemoveMessagesRequest(
        mailIds = mailIds,
        folder = folderIdToApiNamesMapper.map(folderId),
        options = createOptions(listingRules.bindersListingRules),
        binderMode = bindersListingRuleModeToApiNameMapper.map(listingRules.bindersListingRules),
    )

    /**
     * Simplified mode yields null options. Classic mode with no enabled rules still yields
     * Options, holding an empty list.
     */
    private fun createOptions(
        bindersListingRuleMode: BindersListingRuleMode
    ) = when (bindersListingRuleMode) {
        is BindersListingRuleMode.Classic ->
            bindersListingRuleMode.rules
                .filter { it.enabled }
                .map { folderIdToApiNamesMapper.map(it.id) }
                .let { RemoveMessagesRequest.Options(it) }

        is BindersListingRuleMode.Simplified -> null
    }
}
