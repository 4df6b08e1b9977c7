/*
 * Asks the stats server for a stat id tied to an advertising identifier and reads that id from the
 * response's Set-Cookie headers. fetchStatId sends a GET request with the fixed parameters plus
 * IFA. It returns null when the result is an AnyValue or when no statid cookie is present.
 * fetchStatIdResult wraps a non-null id in StatId.
 */
package statid

import app.model.AnyValue
import app.model.StatId
import app.model.XIdValue
import app.network.ApiService
import util.Logger

internal class StatIdFetcher(private val makeGetRequest: ApiService) {

    /**
     * These are merged with the per-call IFA entry, and on a key clash the right-hand map wins.
     */
    private val defaultParams = mapOf(
        "SN" to "example-client",
        "pos" to "setcookie",
    )

    suspend fun fetchStatId(ifa: String): String? {
        // the stat id is read from the `Set-Cookie` header of the response
        val result = makeGetRequest.get(
            // The stats server's address is a setting (system property wpads.stats.url), on this
            // machine unless set.
            url = System.getProperty("wpads.stats.url", "http://localhost:8767") + "/r123456789/ifa",
            params = defaultParams + mapOf(
                "IFA" to ifa
            ),
        )
        val statId =
            when (result) {
                is AnyValue -> null
                is XIdValue -> {
                    // The exact-case header name is tried first, and the lower-case name only if
                    // that is absent.
                    val cookies: List<String>? = result.value.headers["Set-Cookie"] ?: result.value.headers["Set-Cookie".lowercase()]

                    // Each cookie becomes a name-to-value map, and the maps are merged with later
                    // cookies winning; "statid=abc; path=/" gives {statid=abc, " path"=/}, with
                    // the leading space kept.
                    val newStatIds: Map<String, String?>? = cookies?.map {
                        it.split(";")
                            .associate { // [statid=someidhere, path=/, SameSite=lax]
                                val ss = it.split("=") // [statid, someidhere]
                                // A part without "=" maps its name to null.
                                ss.first() to ss.getOrNull(1)
                            }
                    }?.reduce { acc, map -> acc + map }
                    newStatIds?.get("statid")
                }
            }

        // The message is logged even when no id was found, in which case it shows null.
        Logger.logMessage("StatID", "Generated new: $statId")
        return statId
    }

    suspend fun fetchStatIdResult(ifa: String): StatId? {
        val statId = fetchStatId(ifa) ?: return null
        return StatId(statId)
    }
}
