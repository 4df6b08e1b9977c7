package pl.wp.domain.feature.listing

import pl.wp.domain.data.model.PromoPanel

/**
 * Each panel identifier may map to its own rejection handling.
 */
interface RejectPromoPanel {
    /**
     * Odrzuca panel promocyjny o podanym identyfikatorze
     */
    suspend fun rejectPromo(promoPanelId: PromoPanel.PromoPanelId)
}
