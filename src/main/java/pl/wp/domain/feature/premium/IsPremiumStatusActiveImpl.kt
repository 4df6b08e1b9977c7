/*
 * Maps the observed premium status stream to booleans that are true only for the Active status, so
 * each source emission produces one boolean.
 */
package pl.wp.domain.feature.premium

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pl.wp.domain.data.model.PremiumStatus
import pl.wp.domain.feature.premium_status.ObservePremiumStatus

class IsPremiumStatusActiveImpl(
    private val observePremiumStatus: ObservePremiumStatus
) : IsPremiumStatusActive {

    override operator fun invoke(): Flow<Boolean> =
        observePremiumStatus().map { premiumStatus -> premiumStatus is PremiumStatus.Active }

}
