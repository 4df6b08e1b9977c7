/*
 * Holds the ad slots as Mavericks state wrapped in Async, so loading, success and failure are all
 * kept. It starts Uninitialized.
 */
package pl.wp.ui_home.ads

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized

data class AdsState(
    val ads: Async<List<AdSlot>> = Uninitialized,
) : MavericksState {

    sealed interface AdSlot {

        /**
         * Both slot kinds share this field, so callers can place a slot without checking its type.
         */
        val position: UInt

        data class Banner constructor(
            val slotId: SlotId,
            override val position: UInt,
        ) : AdSlot

        data class NativeLink constructor(
            val slotId: SlotId,
            override val position: UInt,
        ) : AdSlot
    }

    @JvmInline
    value class SlotId(val value: String)
}
