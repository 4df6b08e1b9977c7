/*
 * Ties a visual settings view model property of the main inbox fragment to the Mavericks delegate
 * factory, with the key drawn from keyFactory through a forwarding provider.
 */
@file:OptIn(InternalMavericksApi::class)

package pl.wp.pocztao2.ui.fragment

import com.airbnb.mvrx.InternalMavericksApi

import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import pl.wp.pocztao2.ui.settings.visual.VisualSettingsState
import pl.wp.pocztao2.ui.settings.visual.VisualSettingsViewModel

class VisualSettingsViewModelDelegate(
    private val viewModelClass: KClass<VisualSettingsViewModel>,
    private val persistState: Boolean,
    private val viewModelFactory: (MavericksStateFactory<VisualSettingsViewModel, VisualSettingsState>) -> VisualSettingsViewModel,
    private val keyFactory: () -> String
) : MavericksDelegateProvider<FragmentMainInboxV2, VisualSettingsViewModel>() {
    /**
     * keyFactory is wrapped, not called, so each key read reaches the original lambda;
     * persistState and viewModelFactory, which builds the instance from the state factory, pass
     * through unchanged.
     */
    override fun provideDelegate(
        thisRef: FragmentMainInboxV2,
        property: KProperty<*>
    ): Lazy<VisualSettingsViewModel> =
        Mavericks.viewModelDelegateFactory.createLazyViewModel(
            thisRef,
            property,
            viewModelClass,
            DelegateKeyProvider(keyFactory),
            VisualSettingsState::class,
            persistState,
            viewModelFactory
        )
}
