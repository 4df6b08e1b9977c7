/*
 * Builds the binders screen state from stored listing settings by deriving the displayed mode. It
 * maps every classic binder entry, whatever the mode.
 */
package pl.wp.pocztao2.ui.settings.binders.mapper

import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.data.model.BindersModeId
import pl.wp.domain.data.model.ListingSettings
import pl.wp.pocztao2.ui.settings.binders.BindersState.Settings

class ListingSettingsEntityToStateMapper(
    private val classicBinderMapper: ClassicBinderEntityToStateMapper,
) : BaseMapper<ListingSettings, Settings>() {
    override fun map(data: ListingSettings): Settings {
        // Classic mode with every binder disabled is shown as no binders at all
        val mode = if (data.selectedBinderModeId == BindersModeId.CLASSIC) {
            // An empty binder list also gives NONE, because any returns false. For example,
            // CLASSIC with PROMOTIONS and SOCIAL both disabled yields NONE.
            val areAnyBindersEnabled = data.classicBindersState.any { it.enabled }
            if (areAnyBindersEnabled) {
                Settings.Mode.CLASSIC
            } else {
                Settings.Mode.NONE
            }
        } else {
            // Every mode id other than CLASSIC lands here.
            Settings.Mode.SIMPLIFIED
        }
        return Settings(
            mode = mode,
            classicBinders = classicBinderMapper.mapAll(data.classicBindersState)
        )
    }
}
