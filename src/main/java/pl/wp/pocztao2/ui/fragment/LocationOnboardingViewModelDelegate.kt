/*
 * Connects a location onboarding view model property on the main inbox fragment to the Mavericks
 * delegate factory, keying it by the Java name of viewModelClassInlined.
 */
@file:OptIn(InternalMavericksApi::class)

package pl.wp.pocztao2.ui.fragment

import com.airbnb.mvrx.InternalMavericksApi

import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import pl.wp.pocztao2.ui.location.LocationOnboardingState
import pl.wp.pocztao2.ui.location.LocationOnboardingViewModel

class LocationOnboardingViewModelDelegate(
    private val viewModelClass: KClass<LocationOnboardingViewModel>,
    private val persistState: Boolean,
    private val viewModelFactory: (MavericksStateFactory<LocationOnboardingViewModel, LocationOnboardingState>) -> LocationOnboardingViewModel,
    private val viewModelClassInlined: KClass<*>
) : MavericksDelegateProvider<FragmentMainInboxV2, LocationOnboardingViewModel>() {
    /**
     * The key comes from a name provider, so it equals the key the fragment-scoped factory uses
     * whenever both are given the same class; persistState and the construction lambda are handed
     * over unchanged.
     */
    override fun provideDelegate(
        thisRef: FragmentMainInboxV2,
        property: KProperty<*>
    ): Lazy<LocationOnboardingViewModel> =
        Mavericks.viewModelDelegateFactory.createLazyViewModel(
            thisRef,
            property,
            viewModelClass,
            LocationOnboardingNameProvider(viewModelClassInlined),
            LocationOnboardingState::class,
            persistState,
            viewModelFactory
        )
}
