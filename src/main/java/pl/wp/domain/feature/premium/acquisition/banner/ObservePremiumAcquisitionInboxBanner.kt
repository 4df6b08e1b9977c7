/*
 * Declares a stream of the inbox premium acquisition banner, and its values may be null.
 */
package pl.wp.domain.feature.premium.acquisition.banner

import kotlinx.coroutines.flow.Flow

import pl.wp.domain.data.model.premium.PremiumAcquisitionInboxBanner

interface ObservePremiumAcquisitionInboxBanner {
    operator fun invoke(): Flow<PremiumAcquisitionInboxBanner?>
}
