/*
 * Gathers the advertising id and the saved stat id into one LocalIds value.
 */
package app.bidrequest

import app.device.AdvertisingIdProvider
import app.model.StatId
import debug.LocalIds
import statid.StatIdRepository

internal class StatIdFetcher(
    private val getAdvertId: AdvertisingIdProvider,
    private val statIdStore: StatIdRepository,
) {
    suspend fun fetchStatId(): LocalIds {
        val advertId = getAdvertId.fetchAdvertisingId()
        // A missing "statId" entry gives a null stat id rather than an error, and the advertising
        // id has already been fetched by this point.
        val statId = statIdStore.storage.getString("statId")?.let { StatId(it) }
        return LocalIds(advertId, statId)
    }
}
