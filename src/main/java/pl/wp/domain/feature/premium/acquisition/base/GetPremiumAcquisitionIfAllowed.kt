/*
 * Builds a stream of acquisition configs from the premium-status stream. Each emission is null
 * while the status is active or the premium feature is off; otherwise the supplied config is
 * loaded and kept only if it is enabled.
 */
package pl.wp.domain.feature.premium.acquisition.base

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pl.wp.domain.data.model.premium.PremiumAcquisitionConfig.Switchable
import pl.wp.domain.feature.premium.IsPremiumFeatureEnabled
import pl.wp.domain.feature.premium.IsPremiumStatusActive

class GetPremiumAcquisitionIfAllowed @Inject constructor(
    private val isPremiumStatusActive: IsPremiumStatusActive,
    private val isPremiumFeatureEnabled: IsPremiumFeatureEnabled,
) {
    fun <T : Switchable> observeAcquisition(
        getAcquisition: suspend () -> T,
    ): Flow<T?> = isPremiumStatusActive().map { isActive ->
        when {
            isActive -> null
            // Re-read on each status emission, after the active check.
            isPremiumFeatureEnabled().not() -> null
            else -> getAcquisition().takeIf { it.enabled }
        }
    }
}
