package pl.wp.domain.feature.premium.acquisition.base

import javax.inject.Inject
import pl.wp.domain.data.model.TimestampMillis
import pl.wp.domain.data.model.premium.PremiumAcquisitionConfig.DelayedReappearance
import pl.wp.domain.system.clock.Clock

class GetIfReappearanceAllowed @Inject constructor(
    private val clock: Clock,
) {
    /**
     * Returns the config when it was never rejected or its reappearance delay
     * since the last rejection has passed, otherwise null.
     */
    suspend fun <T : DelayedReappearance> isReappearanceAllowed(
        getRejectedTime: suspend () -> TimestampMillis?,
        config: T?,
    ): T? {
        // A null config returns before getRejectedTime is called, so no rejection lookup happens.
        config ?: return null
        val rejectedTimeMillis = getRejectedTime()
            ?: return config
        val delayMillis = config.reappearanceTimeMillis
            .toLong()
        val millis = rejectedTimeMillis.value + delayMillis
        // The check uses >=, so the config reappears exactly at rejection time plus delay. For
        // example, a rejection at 1_000 with a 500 ms delay allows it from 1_500.
        val isReappearanceAllowed = clock.currentTimeMillis() >= millis
        return config.takeIf { isReappearanceAllowed }
    }
}
