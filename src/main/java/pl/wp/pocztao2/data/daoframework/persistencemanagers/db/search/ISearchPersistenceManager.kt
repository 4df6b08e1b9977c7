/*
 * Persistence contract for searching stored messages by a tag string, returned as search results.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.search

import pl.wp.pocztao2.data.daoframework.persistencemanagers.IPersistenceManager
import pl.wp.pocztao2.data.model.pojo.search.SearchMessage

interface ISearchPersistenceManager : IPersistenceManager {

    fun searchByTag(tag: String?): List<SearchMessage>
}
