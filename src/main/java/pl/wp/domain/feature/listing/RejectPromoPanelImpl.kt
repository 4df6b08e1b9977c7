/*
 * Rejects a promo panel by sending its id to the matching handler: the premium-acquisition panel
 * goes to its own use case, and the unsubscriber panel goes to its DAO.
 */
package pl.wp.domain.feature.listing

import pl.wp.domain.data.UnsubscriberPromoDao
import pl.wp.domain.data.model.PromoPanel
import pl.wp.domain.system.promo.RejectPromoPremiumAcquisition

class RejectPromoPanelImpl(
    private val unsubscriberPromoDao: UnsubscriberPromoDao,
    private val rejectPromoPremiumAcquisition: RejectPromoPremiumAcquisition
) : RejectPromoPanel {

    override suspend fun rejectPromo(promoPanelId: PromoPanel.PromoPanelId) {
        when (promoPanelId) {
            PromoPanel.PromoPanelId.PREMIUM_ACQUISITION -> rejectPromoPremiumAcquisition.invoke()
            PromoPanel.PromoPanelId.UNSUBSCRIBER -> unsubscriberPromoDao.reject()
        }
    }
}
