package pl.wp.pocztao2.data.model.pojo

/**
 * Base of the objects sent to and read from the mail API. After a call, ApiManagerImpl sets the
 * answer's final URL and HTTP status here. Both are transient, so Gson neither sends nor reads
 * them.
 */
open class ApiCommunicationObject {

    @Transient
    var requestUrl: String? = null

    @Transient
    var code: Int = 0
}
