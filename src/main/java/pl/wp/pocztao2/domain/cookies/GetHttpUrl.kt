package pl.wp.pocztao2.domain.cookies

import javax.inject.Inject
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

class GetHttpUrl @Inject constructor() {

    /** The address as OkHttp's HttpUrl; a malformed one throws IllegalArgumentException. */
    operator fun invoke(url: String): HttpUrl = url.toHttpUrl()
}
