/*
 * Permanently deletes conversations from a folder. It runs the checks in a fixed order: permanent
 * delete allowed, connection available, listing rules loaded, then every conversation valid for
 * the source folder's rule. Only then does it call the DAO delete, with session refresh applied.
 * Because each step is chained with andThen or flatMapCompletable, a failing check stops the chain
 * before the DAO is called.
 */
package pl.wp.pocztao2.domain.conversation

import io.reactivex.Completable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.rxSingle
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.feature.listing.rules.ObserveListingRules
import pl.wp.pocztao2.data.daoframework.dao.conversation.IConversationDao
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.listing.helpers.GetFolderListingRule
import pl.wp.pocztao2.data.model.pojo.IListingObject
import pl.wp.pocztao2.domain.base.RequireConnectionAvailable
import pl.wp.pocztao2.domain.session.InactiveSessionRefresher
import pl.wp.pocztao2.domain.session.refreshSessionOnCompletable
import pl.wp.ui_shared.commons.CoroutineDispatchers

class ConversationsDeleter(
    private val conversationDao: IConversationDao,
    private val requireAllConversationsValidToDelete: RequireAllConversationsValidToDelete,
    private val requirePermanentDeleteAllowed: RequirePermanentDeleteAllowed,
    private val requireConnectionAvailable: RequireConnectionAvailable,
    private val getFolderListingRule: GetFolderListingRule,
    private val inactiveSessionRefresher: InactiveSessionRefresher,
    private val observeListingRules: ObserveListingRules,
    private val coroutineDispatchers: CoroutineDispatchers,
) {

    fun deleteConversations(
        conversations: List<IListingObject>,
        folderId: FolderIdentifier,
    ): Completable =
        requirePermanentDeleteAllowed.permanentDeleteCompletable(folderId)
            .andThen(requireConnectionAvailable())
            .andThen(getListingRules())
            .flatMapCompletable { listingRules ->
                val sourceFolderListingRule =
                    getFolderListingRule.findListingRule(folderId, listingRules)
                // Validation uses the rule of the folder being deleted from, while the DAO gets
                // the full rule set. Since validation completes before the delete is subscribed,
                // no conversation is deleted if any one of them fails.
                requireAllConversationsValidToDelete(conversations, sourceFolderListingRule)
                    .andThen(
                        conversationDao.deleteConversations(
                            conversations,
                            folderId,
                            listingRules,
                        )
                            .refreshSessionOnCompletable(inactiveSessionRefresher)
                    )
            }

    /**
     * Takes only the first emission of the listing rules flow, suspending on the io dispatcher. If
     * the flow completes without a value, first() throws and the Single errors.
     */
    private fun getListingRules() =
        rxSingle(coroutineDispatchers.io) { observeListingRules().first() }
}
