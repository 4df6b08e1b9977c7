/*
 * Assembles the DeleteMessagesRequest for a batch delete. It gathers mail ids from every message
 * of the given conversations and maps the folder and the binders mode to their API names. Options
 * naming the API folders of the enabled rules are added in classic binders mode only.
 */
package pl.wp.pocztao2.data.daoframework.dao.conversation.mappers

import pl.wp.data.message.mappers.FolderIdentifierToFolderApiNamesMapper
import pl.wp.domain.data.model.BindersListingRuleMode
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.data.model.ListingRules
import pl.wp.pocztao2.data.model.pojo.IListingObject
import pl.wp.pocztao2.data.model.pojo.conversation.DeleteMessagesRequest
import pl.wp.pocztao2.data.model.pojo.messages.IMessage

class GetDeleteMessagesRequest(
    private val folderIdentifierToFolderApiNamesMapper: FolderIdentifierToFolderApiNamesMapper,
    private val bindersModeToApiNameMapper: BindersListingRuleModeToApiNameMapper
) {

    /**
     * Simplified mode sends null options. Classic mode lists only enabled rules, so a classic mode
     * with no enabled rules gives Options with an empty list.
     */
    private fun buildClassicOptions(mode: BindersListingRuleMode): DeleteMessagesRequest.Options? = when (mode) {
        is BindersListingRuleMode.Simplified -> null
        is BindersListingRuleMode.Classic -> mode.rules
            .filter { it.enabled }
            .map { folderIdentifierToFolderApiNamesMapper.map(it.id) }
            .let { DeleteMessagesRequest.Options(it) }
    }

    fun buildDeleteRequest(
        conversations: List<IListingObject>,
        folderId: FolderIdentifier,
        listingRules: ListingRules
    ): DeleteMessagesRequest {

        val messageList = arrayListOf<IMessage>()
        conversations.forEach { c -> messageList.addAll(c.messages) }
        // Messages without a mail id are silently left out of the request rather than failing it.
        val mailIdsToBeDeleted = messageList.mapNotNull { it.mailId }

        return DeleteMessagesRequest(
            mailIdsToBeDeleted,
            folderIdentifierToFolderApiNamesMapper.map(folderId),
            bindersModeToApiNameMapper.map(listingRules.bindersListingRules),
            buildClassicOptions(listingRules.bindersListingRules)
        )
    }


}
