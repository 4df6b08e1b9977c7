/*
 * Models the promo panels shown above the listing. Each panel kind has a fixed id, so the id tells
 * which kind is shown.
 */
package pl.wp.domain.data.model

/**
 * A promo panel shown above the listing.
 */
sealed interface PromoPanel {
    val id: PromoPanelId

    data object UnsubscriberPromoPanel : PromoPanel {
        override val id: PromoPanelId = PromoPanelId.UNSUBSCRIBER
    }

    /**
     * The only kind that carries the texts it displays.
     */
    data class PremiumAcquisitionPromoPanel(
        val title: String,
        val message: String,
        val buttonText: String,
    ) : PromoPanel {
        override val id: PromoPanelId = PromoPanelId.PREMIUM_ACQUISITION
    }

    enum class PromoPanelId {
        UNSUBSCRIBER,
        PREMIUM_ACQUISITION,
    }
}
