/*
 * Turns positioned domain ad slots into state entries, giving each banner or native link the next
 * id from a small fixed pool of its kind. Once a pool runs out, later slots of that kind are
 * dropped, so the output can be shorter than the input.
 */
package pl.wp.ui_home.ads

import pl.wp.domain.feature.listing.data.AdSlot

class AdsSlotsEntityToStateMapper {

    /**
     * Ids are used in list order: the first banner gets "001", the second "003", and a third gets
     * none.
     */
    private val bannerSlotIds = listOf("001", "003")
    private val nativeLinkSlotIds = listOf("026")

    /**
     * The pools are copied on every call, so each call starts with all ids again, and the input
     * order decides which slot gets which id.
     */
    fun mapSlots(slots: List<Pair<UInt, AdSlot>>): List<AdsState.AdSlot> {
        // Each slot id is handed out once; slots left without an id are skipped.
        val availableBannerSlotIds = bannerSlotIds.toMutableList()
        val availableNativeLinkIds = nativeLinkSlotIds.toMutableList()

        return slots.mapNotNull { (position, adSlot) ->
            when (adSlot) {
                AdSlot.BANNER -> availableBannerSlotIds
                    .removeFirstOrNull()
                    ?.let { slotId ->
                        AdsState.AdSlot.Banner(
                            slotId = AdsState.SlotId(slotId),
                            position = position,
                        )
                    }

                AdSlot.NATIVE_LINK -> availableNativeLinkIds
                    .removeFirstOrNull()
                    ?.let { slotId ->
                        AdsState.AdSlot.NativeLink(
                            slotId = AdsState.SlotId(slotId),
                            position = position,
                        )
                    }
            }
        }
    }
}
