package pl.wp.pocztao2.ui.settings.binders

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized

/**
 * The binders settings screen: the loaded settings, the result of their last save and what the
 * screen is to do once that save ends.
 */
data class BindersState(
    val settings: Async<Settings> = Uninitialized,
    val listingUpdate: Async<Unit> = Uninitialized,
    val action: Action = Action.None,
) : MavericksState {

    data class Settings(
        val mode: Mode,
        val classicBinders: List<ClassicBinderState>,
    ) {
        /**
         * Declaration order is the order of the mode cards; a card's id is its mode's ordinal.
         */
        enum class Mode {
            SIMPLIFIED,
            CLASSIC,
            NONE;

            companion object {
                fun fromOrdinal(ordinal: Int): Mode = entries[ordinal]
            }
        }

        data class ClassicBinderState(
            val id: ClassicBinderId,
            val enabled: Boolean,
        )

        enum class ClassicBinderId {
            PROMOTIONS,
            NEWSLETTERS,
            SOCIAL,
            NOTIFICATIONS,
            SHOPPING,
            MONEY,
            BOOKING,
            PRESCRIPTIONS,
            SCHOOL,
            GAMING,
        }
    }

    sealed class Action {
        object None : Action()
        object CloseAction : Action()
    }
}
