/*
 * Runs a paged message search and reports the outcome through the event manager rather than by
 * return value. fetchFromWebService reads the query and page marker from the incoming bundle. It
 * then either answers at once with an empty result or calls the API. A non-null response is
 * mapped, sorted and dispatched as DATA_RESPONSE, and a null one as ON_ERROR. Local persistence is
 * never read.
 */
package pl.wp.pocztao2.data.daoframework.syncmanagers.search

import pl.wp.domain.system.network.Connection
import pl.wp.pocztao2.api.SessionManager
import pl.wp.pocztao2.api.interfaces.ApiManager
import pl.wp.pocztao2.commons.eventmanager.DataBundle
import pl.wp.pocztao2.commons.eventmanager.IEventManager
import pl.wp.pocztao2.data.daoframework.dao.search.ISearchDao
import pl.wp.pocztao2.data.daoframework.syncmanagers.base.ASyncManager
import pl.wp.pocztao2.data.model.pojo.search.SearchMessage
import pl.wp.pocztao2.data.model.pojo.search.SearchRequest
import pl.wp.pocztao2.data.model.pojo.search.SearchResponse

class SearchSyncManager(
    apiManager: ApiManager,
    eventManager: IEventManager,
    connection: Connection,
    sessionManager: SessionManager,
    private val searchResponseMapper: SearchResponseMapper
) : ASyncManager(apiManager, eventManager, connection, sessionManager), ISearchSyncManager {

    /**
     * Number of messages requested from the API per page.
     */
    private val pageSize = 10

    override fun fetchFromWebService(bundle: DataBundle) {
        val query: String? = bundle.payload as String?
        val nextPageMarker = bundle["LAST_OFFSET_MARKER_KEY"] as String?

        if (isMarkerEmpty(nextPageMarker) || query.isNullOrBlank())
            // A blank marker means there is no further page, and a null or blank query has nothing
            // to search, so both answer with an empty list without an API call.
            return sendResult(bundle, query, listOf())

        fetchFromApi(query, nextPageMarker, bundle)
    }

    override fun fetchFromPersistence(bundle: DataBundle) {}

    fun fetchFromApi(query: String, nextPageMarker: String?, bundle: DataBundle) {
        val request = SearchRequest(query = query, count = pageSize, marker = nextPageMarker)
        val response: SearchResponse? = apiManager.searchMessages(request)

        if (response != null) // we want to sort based on incomingDate
            // Sorting covers only the messages of this one page, newest first; earlier pages are
            // not merged in here.
            sendResult(bundle, query, searchResponseMapper.map(response).sortedByDescending { it.getIncomingDate() })
        else
            eventManager.dispatchEvent(ISearchDao.Events.ON_ERROR, DataBundle(bundle).setPayload(NullPointerException("Search result is null")))
    }

    fun sendResult(
        bundle: DataBundle,
        query: String?,
        result: List<SearchMessage>
    ) {
        val dataBundle = DataBundle(bundle)
            .setPayload(result)
            .putKey("DATA_FROM_WS\$ISyncableDao")

        // A null query can reach this point only through fetchFromWebService's early empty-result
        // return, and then QUERY_KEY is left out.
        if (query != null)
            dataBundle.put("QUERY_KEY", query)

        eventManager.dispatchEvent(ISearchDao.Events.DATA_RESPONSE, dataBundle)
    }

    override fun errorEvent(): Enum<*>? = ISearchDao.Events.ON_ERROR

    /**
     * True only for a non-null blank marker, such as "" or "  ". A null marker gives false, so a
     * first request without a marker still goes to the API.
     */
    fun isMarkerEmpty(nextPageMarker: String?) = nextPageMarker != null && nextPageMarker.isBlank()
}
