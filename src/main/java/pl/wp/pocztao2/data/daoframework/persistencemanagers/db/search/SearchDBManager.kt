/*
 * Answers tag searches from the local Realm. It opens the user's database, finds the drafts
 * matching the tag through the conversation finder, maps them to SearchMessage objects and closes
 * the database again.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.search

import io.realm.Realm
import pl.wp.pocztao2.data.daoframework.persistencemanagers.RealmInitializer
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.ARealmDbManager
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsMediator
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.IDbOperationHelperClient
import pl.wp.pocztao2.data.model.pojo.search.SearchMessage
import pl.wp.pocztao2.data.user.GetUserLoginFromLocal

class SearchDBManager(
    realmInitializer: RealmInitializer,
    getUserLoginFromLocal: GetUserLoginFromLocal,
    private val searchMessageMapper: MessageRealmToSearchMessageMapper,
) : ARealmDbManager(realmInitializer, getUserLoginFromLocal),
    ISearchPersistenceManager,
    IDbOperationHelperClient {

    private val mediator = DbOperationsMediator(this)

    override fun getUserEmail(): String = super.getUserEmail()

    /**
     * Synchronized so that concurrent searches don't open and close the realm field under each
     * other.
     */
    @Synchronized
    override fun searchByTag(tag: String?): List<SearchMessage> {
        if (tag == null) return emptyList()
        // Mapping runs before closeRealm because Realm objects can't be read once their Realm is
        // closed.
        openRealm()
        val result = mediator.getFinders()
            .getConversationFinder()
            .searchDrafts(tag)
            .let(searchMessageMapper::map)
        closeRealm()
        return result
    }

    override fun getRealm(): Realm = realm
}
