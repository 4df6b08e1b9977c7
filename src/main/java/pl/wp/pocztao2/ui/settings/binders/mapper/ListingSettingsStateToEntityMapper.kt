/*
 * Turns the screen's binder settings back into stored listing settings by choosing the mode id and
 * rebuilding each classic binder entry with its domain identifier. It reverses
 * ListingSettingsEntityToStateMapper, storing NONE as CLASSIC with all binders disabled.
 */
package pl.wp.pocztao2.ui.settings.binders.mapper

import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.data.model.BindersMode.Classic.BinderState
import pl.wp.domain.data.model.BindersModeId
import pl.wp.domain.data.model.ClassicBinderIdentifier
import pl.wp.domain.data.model.ListingSettings
import pl.wp.pocztao2.ui.settings.binders.BindersState.Settings

class ListingSettingsStateToEntityMapper :
    BaseMapper<Settings, ListingSettings>() {
    override fun map(data: Settings): ListingSettings {
        val selectedBinderModeId = when (data.mode) {
            Settings.Mode.CLASSIC -> BindersModeId.CLASSIC
            Settings.Mode.SIMPLIFIED -> BindersModeId.SIMPLIFIED
            // There is no stored NONE mode. For example, Settings(NONE, [SOCIAL enabled]) is saved
            // as CLASSIC with SOCIAL disabled, and the reading mapper turns that back into NONE. A
            // CLASSIC state whose binders are all off is saved the same way and also comes back as
            // NONE.
            Settings.Mode.NONE -> BindersModeId.CLASSIC
        }

        // The result keeps the order and size of data.classicBinders. In NONE every binder is written as
        // disabled whatever its own flag says, so the round trip returns NONE. In other modes the
        // flags pass through unchanged.
        val classicBindersState = data.classicBinders.map { classicBinderData ->

            BinderState(
                id = classicBinderData.id.toClassicBinderIdentifier(),
                enabled = if (data.mode == Settings.Mode.NONE) false else classicBinderData.enabled
            )
        }

        return ListingSettings(
            selectedBinderModeId = selectedBinderModeId,
            classicBindersState = classicBindersState
        )
    }

    /**
     * This is a member extension, so it can be called only within this mapper's scope. It mirrors
     * BinderIdentifierEntityToStateMapper name for name and needs a new branch whenever an id is
     * added.
     */
    fun Settings.ClassicBinderId.toClassicBinderIdentifier(): ClassicBinderIdentifier =
        when (this) {
            Settings.ClassicBinderId.PROMOTIONS -> ClassicBinderIdentifier.PROMOTIONS
            Settings.ClassicBinderId.NEWSLETTERS -> ClassicBinderIdentifier.NEWSLETTERS
            Settings.ClassicBinderId.SOCIAL -> ClassicBinderIdentifier.SOCIAL
            Settings.ClassicBinderId.NOTIFICATIONS -> ClassicBinderIdentifier.NOTIFICATIONS
            Settings.ClassicBinderId.SHOPPING -> ClassicBinderIdentifier.SHOPPING
            Settings.ClassicBinderId.MONEY -> ClassicBinderIdentifier.MONEY
            Settings.ClassicBinderId.BOOKING -> ClassicBinderIdentifier.BOOKING
            Settings.ClassicBinderId.PRESCRIPTIONS -> ClassicBinderIdentifier.PRESCRIPTIONS
            Settings.ClassicBinderId.SCHOOL -> ClassicBinderIdentifier.SCHOOL
            Settings.ClassicBinderId.GAMING -> ClassicBinderIdentifier.GAMING
        }
}
