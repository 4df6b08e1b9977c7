/*
 * Rejects a promo panel, then asks the caller's function for a route and navigates to it if one is
 * returned.
 */
package pl.wp.ui_home

import pl.wp.domain.data.model.PromoPanel.PromoPanelId
import pl.wp.navigation.routes.Route

internal suspend fun AcquisitionViewModel.closePromoPanelAndRoute(id: PromoPanelId, withRoute: (PromoPanelId) -> Route?) {
    try {
        rejectPromoPanel.rejectPromo(id)
    } finally {
        withRoute(id)
            ?.let {
                navigator.navigate(it)
            }
    }
}
