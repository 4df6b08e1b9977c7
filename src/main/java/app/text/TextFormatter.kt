package app.text

import app.device.AdvertisingIdProvider
import app.model.StatId
import statid.StatIdFetcher
import statid.StatIdRepository

/**
 * Provides the stat id that each bid request carries: the stored one, else one fetched from the
 * stats server for the advertising id and then stored. Null when the server gives none.
 */
internal class TextFormatter(
    private val statIdRepository: StatIdRepository,
    private val statIdFetcher: StatIdFetcher,
    private val advertisingIdProvider: AdvertisingIdProvider,
) {
    suspend operator fun invoke(): StatId? {
        statIdRepository.storage.getString("statId")?.let { return StatId(it) }
        val statId = statIdFetcher.fetchStatIdResult(advertisingIdProvider.fetchAdvertisingId().id)
            ?: return null
        statIdRepository.storage.putString("statId", statId.id)
        return statId
    }
}
