package pl.wp.domain.data

import pl.wp.domain.data.model.TimestampMillis
import pl.wp.domain.data.model.premium.PromoPremiumAcquisitionConfig

/**
 * Access to the premium acquisition promo panel: its config and when the user rejected it.
 */
interface PromoPremiumAcquisitionDao {
    suspend fun getConfig(): PromoPremiumAcquisitionConfig

    suspend fun getRejectedTime(): TimestampMillis?

    suspend fun setRejectedTime(timestamp: TimestampMillis)
}
