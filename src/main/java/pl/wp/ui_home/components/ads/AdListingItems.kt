/*
 * Builds one ad listing item per slot in the current ads state, starts a banner or native ad
 * request for each, and exposes the slots whose requests have not failed. Each item carries its
 * own state flow, which starts at LOADING and is set to SUCCESS or ERROR by that request's
 * listener. observeVisibleSlots combines these flows and drops the errored slots. refresh cancels
 * the current requests and then swaps in a fresh list, which the observer picks up.
 */
package pl.wp.ui_home.components.ads

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEmpty
import pl.wp.ads.api.banner.BannerAdRequest
import pl.wp.ads.api.banner.BannerAdRequestBuilder
import pl.wp.ads.api.banner.BannerListener
import pl.wp.ads.api.banner.BannerSize
import pl.wp.ads.api.common.PageViewIdProvider
import pl.wp.ads.api.nativead.NativeAdRequest
import pl.wp.ads.api.nativead.NativeAdRequestBuilder
import pl.wp.ads.api.nativead.NativeListener
import pl.wp.ui_home.AdListingItem
import pl.wp.ui_home.AdListingItem.State.ERROR
import pl.wp.ui_home.AdListingItem.State.LOADING
import pl.wp.ui_home.AdListingItem.State.SUCCESS
import pl.wp.ui_home.ads.AdsState
import pl.wp.ui_home.ads.AdsState.SlotId

internal class AdListingItems(
    private val adsState: State<AdsState>,
    private val pageViewIdProvider: PageViewIdProvider
) {
    /**
     * Built at construction, so ad requests start as soon as the object exists, and adsState is
     * read only at that moment or on refresh.
     */
    private val listingItems = MutableStateFlow(buildSlotItems())

    fun observeVisibleSlots(): Flow<List<Pair<UInt, AdListingItem>>> {
        return listingItems
            .omitSlotsWithErrorStates()
    }

    /**
     * flatMapLatest drops the combine over the old list when refresh emits a new one. Any slot's
     * state change re-emits the whole filtered list in slot order; LOADING slots stay in. Example:
     * states SUCCESS, ERROR, LOADING emit only the first and third slots.
     */
    private fun Flow<List<Pair<UInt, AdListingItem>>>.omitSlotsWithErrorStates() =
        flatMapLatest { slotItems ->
            combine(slotItems.toSlotStateFlows()) { slotStates ->
                slotStates
                    .filter { (state, _) -> state != ERROR }
                    .map { (_, slot) -> slot }
            }
                // combine emits nothing for an empty list of slots
                .onEmpty { emit(listOf()) }
        }

    /**
     * Pairs each state with its slot so the filter above can test the state and still return the
     * slot.
     */
    private fun List<Pair<UInt, AdListingItem>>.toSlotStateFlows(): List<Flow<Pair<AdListingItem.State, Pair<UInt, AdListingItem>>>> =
        map { slot ->
            slot.second.state.map { it to slot }
        }

    fun refresh() {
        // Cancelling must come first: once the value is replaced, the old requests are no longer
        // reachable from here.
        destroyAds()
        listingItems.value = buildSlotItems()
    }

    /**
     * A null ads() yields an empty list, which observeVisibleSlots turns into one empty emission.
     */
    private fun buildSlotItems(): List<Pair<UInt, AdListingItem>> =
        adsState.value.ads().orEmpty().map { slot ->
            val adItem = when (slot) {
                is AdsState.AdSlot.Banner -> loadBannerItem(slot.slotId)
                is AdsState.AdSlot.NativeLink -> loadNativeLinkItem(slot.slotId)
            }
            slot.position.toUInt() to adItem
        }

    fun destroyAds() {
        // Only cancels the requests; the items stay in listingItems until refresh replaces them.
        listingItems.value.forEach { (_, adItem) ->
            when (adItem) {
                is AdListingItem.NativeLinkAdListingItem -> adItem.request.cancel()
                is AdListingItem.BannerAdListingItem -> adItem.request.cancel()
            }
        }
    }

    private fun loadBannerItem(slotId: SlotId) =
        observeAdListingItem(slotId, createBannerAdRequester()) { ad, state ->
            AdListingItem.BannerAdListingItem(slotId, state, ad)
        }

    private fun loadNativeLinkItem(slotId: SlotId) =
        observeAdListingItem(slotId, createNativeAdRequester()) { ad, state ->
            AdListingItem.NativeLinkAdListingItem(slotId, state, ad)
        }

    /**
     * The listener forwards to the callbacks with the slotId captured here, since NativeListener
     * callbacks take no arguments.
     */
    private fun createNativeAdRequester() = object : GetAdRequest<NativeAdRequest> {
        override fun requestAd(
            slotId: SlotId,
            onAdFailed: (SlotId) -> Unit,
            onAdLoaded: (SlotId) -> Unit
        ) = NativeAdRequestBuilder()
            .setAssets(sampleAssets)
            .setTagId(slotId.value)
            .setPageViewIdProvider(pageViewIdProvider)
            .setListener(object : NativeListener {
                override fun onAdLoaded() = onAdLoaded(slotId)
                override fun onAdFailed() = onAdFailed(slotId)
            })
            .build()
    }

    private fun createBannerAdRequester() = object : GetAdRequest<BannerAdRequest> {
        override fun requestAd(
            slotId: SlotId,
            onAdFailed: (SlotId) -> Unit,
            onAdLoaded: (SlotId) -> Unit
        ): BannerAdRequest =
            BannerAdRequestBuilder()
                .withSizes(listOf(BannerSize.Banner336x280, BannerSize.Banner300x250))
                .withTagId(slotId.value)
                .withPageViewIdProvider(pageViewIdProvider)
                .withListener(object : BannerListener {
                    override fun onAdLoaded() = onAdLoaded(slotId)
                    override fun onAdFailed() = onAdFailed(slotId)
                })
                .build()
    }

    private fun <T, R : AdListingItem> observeAdListingItem(
        slotId: SlotId,
        getAdRequest: GetAdRequest<T>,
        createItem: (T, StateFlow<AdListingItem.State>) -> R
    ): R {
        // Created before the request so the listener lambdas below can capture it. The SlotId they
        // receive is ignored, because this flow already belongs to one slot.
        val state = MutableStateFlow(LOADING)
        return getAdRequest
            .run {
                requestAd(
                    slotId = slotId,
                    onAdFailed = { state.value = ERROR },
                    onAdLoaded = { state.value = SUCCESS }
                )
            }
            .let { listingItem ->
                createItem(listingItem, state)
            }
    }

    /**
     * Generic over the request type so banner and native requests share observeAdListingItem.
     */
    private interface GetAdRequest<T> {
        fun requestAd(
            slotId: SlotId,
            onAdFailed: (SlotId) -> Unit,
            onAdLoaded: (SlotId) -> Unit
        ): T
    }
}
