/*
 * Builds the visual settings view model through the Mavericks provider, scoped to the fragment's
 * host activity and stored under a key supplied by the caller, so fragments of one activity asking
 * with the same key get one shared instance.
 */
@file:OptIn(InternalMavericksApi::class)

package pl.wp.pocztao2.ui.fragment

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import kotlin.reflect.KClass
import pl.wp.pocztao2.ui.settings.visual.VisualSettingsState
import pl.wp.pocztao2.ui.settings.visual.VisualSettingsViewModel

class ActivityVisualSettingsFactory(
    private val viewModelClass: KClass<VisualSettingsViewModel>,
    private val fragment: Fragment,
    private val keyFactory: () -> String
) : (MavericksStateFactory<VisualSettingsViewModel, VisualSettingsState>) -> VisualSettingsViewModel {
    /**
     * Needs the fragment to be attached, since requireActivity throws otherwise; the fragment's
     * arguments go along for building initial state, and false lets the provider create the view
     * model when none exists yet under the key.
     */
    @OptIn(InternalMavericksApi::class)
    override fun invoke(
        initStateFactory: MavericksStateFactory<VisualSettingsViewModel, VisualSettingsState>
    ): VisualSettingsViewModel =
        MavericksViewModelProvider.get(
                viewModelClass.java,
                VisualSettingsState::class.java,
                ActivityViewModelContext(
                    fragment.requireActivity(),
                    fragment._fragmentArgsProvider()
                ),
                keyFactory(),
                false,
                initStateFactory
            )
}
