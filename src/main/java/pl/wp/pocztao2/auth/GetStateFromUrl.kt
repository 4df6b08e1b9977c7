/*
 * Reads the value of the state query parameter from a URL, or null.
 */
package pl.wp.pocztao2.auth

import android.net.UrlQuerySanitizer

class GetStateFromUrl() {
    fun parseState(url: String): String? {
        return UrlQuerySanitizer(url).getValue("state")
    }
}
