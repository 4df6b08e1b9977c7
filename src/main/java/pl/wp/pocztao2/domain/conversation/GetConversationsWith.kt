/*
 * Finds conversations in the current main folder that involve an email address. It resolves the
 * folder id, loads that folder's conversations from the DAO with a fixed size of 1, and filters
 * them through FilterConversationsWith. Failures are wrapped and logged.
 */
package pl.wp.pocztao2.domain.conversation

import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import pl.wp.domain.data.model.MainFolderIdentifier
import pl.wp.domain.feature.folders.GetCurrentMainFolderId
import pl.wp.pocztao2.data.daoframework.dao.conversation.IConversationDao
import pl.wp.pocztao2.data.model.pojo.IListingObject
import pl.wp.scriptorium.logThrowableWithTag
import pl.wp.ui_shared.commons.CoroutineDispatchers

class GetConversationsWith(
    private val conversationDao: IConversationDao,
    private val filterConversationsWith: FilterConversationsWith,
    private val getCurrentMainFolderId: GetCurrentMainFolderId,
    private val coroutineDispatchers: CoroutineDispatchers,
) {
    /**
     * Passed unchanged as the limit argument of getConversationsInFolderUntil.
     */
    private val pageSize = 1L

    /**
     * A null or empty email returns an empty list without touching the folder lookup or the DAO.
     */
    fun getNotEmptyConversationsWithEmail(email: String?): Single<List<IListingObject>> =
        if (email.isNullOrEmpty()) {
            Single.just(emptyList())
        } else {
            getConversationsWithEmail(email)
        }

    /**
     * Any error from the folder lookup, the DAO or the filter is wrapped in a plain Exception and
     * logged with this class as tag before reaching the subscriber.
     */
    private fun getConversationsWithEmail(email: String): Single<List<IListingObject>> =
        rxSingle(coroutineDispatchers.io) { getCurrentMainFolderId.getMainFolderId() }
            .flatMap { folderId -> getConversationsInFolder(folderId) }
            .map { filterConversationsWith.filterByEmail(it, email) }
            .onErrorResumeNext { Single.error(Exception(it)) }
            .doOnError { it.logThrowableWithTag(this) }

    private fun getConversationsInFolder(folderId: MainFolderIdentifier) =
        rxSingle(coroutineDispatchers.io) {
            // A null result from the DAO is treated as an empty folder.
            conversationDao.getConversationsInFolderUntil(folderId, pageSize) ?: emptyList()
        }
}
