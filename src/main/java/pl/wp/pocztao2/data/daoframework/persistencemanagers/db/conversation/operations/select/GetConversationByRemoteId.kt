/*
 * A Realm select that finds one stored conversation by its remote id and maps it into a
 * Conversation. query runs the lookup through a DbOperationsMediator built for this operation.
 * getMapper then gathers what the mapper needs: the listing rules, the rule for the current
 * folder, the user's aliases and the flashcards options, each loaded by a blocking call.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.operations.select

import pl.wp.data.message.local.ConversationLocalDto
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.data.model.SystemFolderIdentifier
import pl.wp.domain.data.model.listing.RegularFolderId
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.ARealmSelectOperation
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.alias.operations.GetAliases
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.mappers.ConversationMapper
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsMediator
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.IDbOperationHelperClient
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.listing.helpers.GetFolderListingRule
import pl.wp.pocztao2.data.model.pojo.conversation.Conversation
import pl.wp.pocztao2.data.model.pojo.profile.Alias
import pl.wp.pocztao2.domain.flashcards.GetFlashcardsOptionsBlocking
import pl.wp.pocztao2.domain.inbox.GetCurrentFolderIdBlocking
import pl.wp.pocztao2.domain.listing.GetListingRulesBlocking

/**
 * The user's conversation with the mail service's id, as the current folder lists it.
 */
class GetConversationByRemoteId(
    private val userLogin: String,
    private val conversationId: String,
    private val flashcardsOptions: GetFlashcardsOptionsBlocking,
    private val currentFolderId: GetCurrentFolderIdBlocking,
    private val listingRules: GetListingRulesBlocking,
    private val folderListingRule: GetFolderListingRule,
) : ARealmSelectOperation<ConversationLocalDto, Conversation>(), IDbOperationHelperClient {

    /**
     * Built together with the operation, so its finders work on whatever Realm and account this
     * operation reports as their client.
     */
    private val dbOperationsMediator = DbOperationsMediator(this)

    override fun query(): ConversationLocalDto? =
        dbOperationsMediator.getFinders().getConversationFinder().findConversation(conversationId)

    @Suppress("UNCHECKED_CAST")
    override fun getMapper(): ConversationMapper {
        // The rules are loaded once and used twice: to pick the current folder's rule and as the
        // full set the mapper receives.
        val rules = listingRules.loadListingRulesBlocking()
        // Aliases are read from the same Realm, so the mapper runs inside this select.
        val aliases = realmInstance?.let {
            // With no Realm the aliases stay null. Otherwise GetAliases is initialized with this
            // Realm and login before it runs, and its result is cast to a list of aliases
            // unchecked.
            GetAliases(userLogin).also { aliases -> aliases.initialize(it, userLogin) }.execute() as List<Alias>
        }
        return ConversationMapper(
            folderListingRule.findListingRule(currentFolder(), rules),
            rules,
            aliases,
            flashcardsOptions()
        )
    }

    /**
     * The outbox lists drafts, so it takes the drafts folder's rule.
     */
    private fun currentFolder(): FolderIdentifier =
        (currentFolderId() as? RegularFolderId)?.identifier ?: SystemFolderIdentifier.DRAFT
}
