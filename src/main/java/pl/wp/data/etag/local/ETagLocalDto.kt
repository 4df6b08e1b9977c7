package pl.wp.data.etag.local

import io.realm.RealmObject

/**
 * The ETag last received from one endpoint for one user. The endpoint is stored by its name.
 */
open class ETagLocalDto() : RealmObject() {
    var endpointField: String = ""
    var eTag: String = ""
    var userEmail: String = ""

    constructor(endpoint: Endpoint, eTag: String, userEmail: String) : this() {
        this.endpointField = endpoint.name
        this.eTag = eTag
        this.userEmail = userEmail
    }

    val endpoint: Endpoint
        get() = Endpoint.valueOf(endpointField)

    enum class Endpoint {
        PROFILE,
        PROFILE_FOLDERS,
        FLASHCARD_OPTIONS,
        ALIASES,
        CONTACTS,
    }
}
