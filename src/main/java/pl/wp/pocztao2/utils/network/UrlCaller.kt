package pl.wp.pocztao2.utils.network

import io.reactivex.Maybe
import okhttp3.Response

/** Requests an address, such as an ad's control URL, for its side effect on the server. */
interface UrlCaller {
    fun call(controlUrl: String): Maybe<Response>
}
