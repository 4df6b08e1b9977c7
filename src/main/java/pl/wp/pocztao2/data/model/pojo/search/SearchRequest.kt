/*
 * Carries a search query with an optional result count and marker.
 */
package pl.wp.pocztao2.data.model.pojo.search

import pl.wp.pocztao2.data.model.pojo.ApiCommunicationObject

data class SearchRequest(
    val query: String,
    val count: Int?,
    val marker: String?
) : ApiCommunicationObject()
