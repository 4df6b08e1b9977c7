/*
 * Immutable Mavericks state holding an optional promo panel and an optional premium inbox banner;
 * both start as null, and null means that item is absent.
 */
package pl.wp.ui_home

import com.airbnb.mvrx.MavericksState
import pl.wp.ui_shared.commons.Millis
import pl.wp.ui_shared.folders.FolderId

data class AcquisitionState(
    val promoPanel: PromoPanel? = null,
    val premiumInboxBanner: PremiumInboxBanner? = null,
) : MavericksState {

    sealed class PromoPanel {

        data class PremiumPromoPanel(
            val title: String,
            val message: String,
            val buttonText: String,
        ) : PromoPanel() {

            val panelType = "Premium"
        }

        data object UnsubscriberPromoPanel : PromoPanel() {

            val name = "Unsubscriber"
        }
    }

    /**
     * Implements HomeState.ListingItem, so the banner is typed as a listing item and carries the
     * folder and timestamp it is tied to.
     */
    data class PremiumInboxBanner(
        val timestamp: Millis,
        val folderId: FolderId,
        val message: String,
        val buttonText: String,
    ) : HomeState.ListingItem
}
