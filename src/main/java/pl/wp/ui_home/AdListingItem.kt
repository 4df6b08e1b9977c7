package pl.wp.ui_home

import kotlinx.coroutines.flow.StateFlow
import pl.wp.ads.api.banner.BannerAdRequest
import pl.wp.ads.api.nativead.NativeAdRequest
import pl.wp.ui_home.ads.AdsState

/**
 * An ad in the listing: the request of its slot and the state the request's listener reports.
 */
sealed interface AdListingItem : HomeState.ListingItem {
    val slotId: AdsState.SlotId
    val state: StateFlow<State>

    val id: String get() = slotId.value

    enum class State { LOADING, SUCCESS, ERROR }

    data class BannerAdListingItem(
        override val slotId: AdsState.SlotId,
        override val state: StateFlow<State>,
        val request: BannerAdRequest,
    ) : AdListingItem

    data class NativeLinkAdListingItem(
        override val slotId: AdsState.SlotId,
        override val state: StateFlow<State>,
        val request: NativeAdRequest,
    ) : AdListingItem
}
