package pl.wp.data.offset.local

import io.realm.RealmObject

/**
 * What a paged endpoint answered for one page of a user: the page's ETag, the marker of the next
 * page and the number of all items. The page is the one asked for with currentMarker (null for the
 * first page).
 */
open class OffsetInfoLocalDto(
    endpoint: Endpoint = Endpoint.CONTACTS,
    var userEmail: String = "",
    var currentMarker: String? = null,
    var eTag: String? = null,
    var nextOffsetMarker: String? = null,
    var allItemsCount: Int? = null,
) : RealmObject() {
    // Realm keeps the enum under its name.
    private var endpointField: String = endpoint.name
    val endpoint: Endpoint get() = Endpoint.valueOf(endpointField)

    enum class Endpoint {
        CONTACTS,
    }
}
