package pl.wp.pocztao2.api

import okhttp3.Response

class GetNhId {
    /**
     * Uses the matching header's value. If the header is absent, it falls back to a fixed
     * placeholder.
     */
    fun extractNhId(response: Response) = response
        .headers
        .firstOrNull { it.first.equals("Nh-Id", ignoreCase = true) }
        ?.second
        ?: "No ${"Nh-Id"}."
}
