/*
 * Answers search requests from local data. processRequest treats the request payload as a tag,
 * looks up matches in the search persistence manager and dispatches them as a DATA_RESPONSE event.
 * The base class handles syncing and error reporting, taking its sync manager and error event from
 * the last two overrides.
 */
package pl.wp.pocztao2.data.daoframework.dao.search

import pl.wp.pocztao2.commons.ThreadManager
import pl.wp.pocztao2.commons.eventmanager.DataBundle
import pl.wp.pocztao2.commons.eventmanager.IEventManager
import pl.wp.pocztao2.data.daoframework.dao.base.ASyncableDao
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.search.ISearchPersistenceManager
import pl.wp.pocztao2.data.daoframework.syncmanagers.base.ISyncManager
import pl.wp.pocztao2.data.daoframework.syncmanagers.search.ISearchSyncManager

internal class SearchDao(
	eventManager: IEventManager?,
	threadManager: ThreadManager?,
	private val persistenceManager: ISearchPersistenceManager,
	private val syncManager: ISearchSyncManager
) : ASyncableDao(eventManager, threadManager), ISearchDao {

	override fun processRequest(request: DataBundle) {
		// A payload that is not a String throws ClassCastException here.
		val requestedTag = request.payload as String
		persistenceManager
			.searchByTag(requestedTag)
			.let {
				eventManager.dispatchEvent(ISearchDao.Events.DATA_RESPONSE, DataBundle(request).setPayload(it))
			}
	}

	override fun getSyncManager(): ISyncManager = syncManager

	override fun getErrorEvent(): ISearchDao.Events = ISearchDao.Events.ON_ERROR
}
