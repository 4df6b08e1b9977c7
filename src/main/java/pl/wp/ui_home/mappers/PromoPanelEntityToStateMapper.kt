/*
 * Maps a domain promo panel to acquisition state: the unsubscriber panel becomes a fixed object,
 * and the premium panel copies its title, message and button text.
 */
package pl.wp.ui_home.mappers

import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.data.model.PromoPanel
import pl.wp.ui_home.AcquisitionState

internal class PromoPanelEntityToStateMapper : BaseMapper<PromoPanel, AcquisitionState.PromoPanel>() {
    override fun map(data: PromoPanel): AcquisitionState.PromoPanel = when (data) {
        is PromoPanel.UnsubscriberPromoPanel -> AcquisitionState.PromoPanel.UnsubscriberPromoPanel
        is PromoPanel.PremiumAcquisitionPromoPanel -> AcquisitionState.PromoPanel.PremiumPromoPanel(
            title = data.title,
            message = data.message,
            buttonText = data.buttonText
        )
    }
}
