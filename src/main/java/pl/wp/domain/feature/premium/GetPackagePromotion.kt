/*
 * Contract for a stream of the current package promotion, possibly null.
 */
package pl.wp.domain.feature.premium

import kotlinx.coroutines.flow.Flow
import pl.wp.domain.data.model.premium.PremiumPackagePromotion

interface GetPackagePromotion {

    operator fun invoke(): Flow<PremiumPackagePromotion?>

}
