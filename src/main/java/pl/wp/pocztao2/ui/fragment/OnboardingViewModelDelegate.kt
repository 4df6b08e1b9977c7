/*
 * Gives FragmentMainInboxV2 a lazily resolved OnboardingViewModel property. When Kotlin binds the
 * delegated property, provideDelegate passes the view-model class, OnboardingState, the
 * forExistingViewModel flag, the factory and a key provider built from nameClass to the Mavericks
 * delegate factory, which yields the instance on first access.
 */
@file:OptIn(InternalMavericksApi::class)

package pl.wp.pocztao2.ui.fragment

import com.airbnb.mvrx.InternalMavericksApi

import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory

import kotlin.Lazy
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

import pl.wp.ui_home.OnboardingState
import pl.wp.ui_home.OnboardingViewModel

class OnboardingViewModelDelegate(val viewModelClass: KClass<OnboardingViewModel>, val forExistingViewModel: Boolean, val viewModelFactory: Function1<MavericksStateFactory<OnboardingViewModel, OnboardingState>, OnboardingViewModel>, val nameClass: KClass<*>) : MavericksDelegateProvider<FragmentMainInboxV2, OnboardingViewModel>() {
    override fun provideDelegate(thisRef: FragmentMainInboxV2, property: KProperty<*>): Lazy<OnboardingViewModel> {
        // The key provider returns nameClass's JVM name, so a factory keyed by the same nameClass
        // resolves the same Onboarding instance.
        return Mavericks.viewModelDelegateFactory.createLazyViewModel(thisRef, property, viewModelClass, OnboardingViewModelNameProvider(nameClass), OnboardingState::class, forExistingViewModel, viewModelFactory)
    }
}
