package pl.wp.androidgdpr.utils.uri

import android.net.Uri

internal class GetUriSafely {

    /**
     * A URL that cannot be parsed gives Uri.EMPTY, which no action matches.
     */
    operator fun invoke(url: String): Uri = runCatching { Uri.parse(url) }.getOrNull() ?: Uri.EMPTY
}
