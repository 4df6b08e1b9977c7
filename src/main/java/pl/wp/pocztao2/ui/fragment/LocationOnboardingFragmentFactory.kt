/*
 * Produces the location onboarding view model from the Mavericks provider scoped to the fragment
 * itself rather than its activity, keyed by a class name.
 */
@file:OptIn(InternalMavericksApi::class)

package pl.wp.pocztao2.ui.fragment

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import kotlin.reflect.KClass
import pl.wp.pocztao2.ui.location.LocationOnboardingState
import pl.wp.pocztao2.ui.location.LocationOnboardingViewModel

class LocationOnboardingFragmentFactory(
    private val viewModelClass: KClass<LocationOnboardingViewModel>,
    private val fragment: Fragment,
    private val viewModelClassInlined: KClass<*>
) : (MavericksStateFactory<LocationOnboardingViewModel, LocationOnboardingState>) -> LocationOnboardingViewModel {
    /**
     * FragmentViewModelContext takes the activity, the fragment's arguments and the fragment, so
     * the instance is tied to this fragment; the key is the Java name of viewModelClassInlined,
     * for example class a.b.C gives "a.b.C", and false permits creating the instance when it is
     * missing.
     */
    @OptIn(InternalMavericksApi::class)
    override fun invoke(
        initStateFactory: MavericksStateFactory<LocationOnboardingViewModel, LocationOnboardingState>
    ): LocationOnboardingViewModel =
        MavericksViewModelProvider.get(
                viewModelClass.java,
                LocationOnboardingState::class.java,
                FragmentViewModelContext(
                    fragment.requireActivity(),
                    fragment._fragmentArgsProvider(),
                    fragment
                ),
                viewModelClassInlined.java.name,
                false,
                initStateFactory
            )
}
