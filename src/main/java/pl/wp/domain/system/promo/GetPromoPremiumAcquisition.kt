package pl.wp.domain.system.promo

import kotlinx.coroutines.flow.Flow
import pl.wp.domain.data.model.PromoPanel

/**
 * The premium acquisition promo panel, or null when it is not to be shown.
 */
interface GetPromoPremiumAcquisition {
    operator fun invoke(): Flow<PromoPanel.PremiumAcquisitionPromoPanel?>
}
