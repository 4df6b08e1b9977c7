/*
 * Gives FragmentMainInboxV2 a lazily resolved HomeViewModel property. When Kotlin binds the
 * delegated property, provideDelegate passes the view-model class, HomeState, the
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

import pl.wp.ui_home.HomeState
import pl.wp.ui_home.HomeViewModel

class HomeViewModelDelegate(val viewModelClass: KClass<HomeViewModel>, val forExistingViewModel: Boolean, val viewModelFactory: Function1<MavericksStateFactory<HomeViewModel, HomeState>, HomeViewModel>, val nameClass: KClass<*>) : MavericksDelegateProvider<FragmentMainInboxV2, HomeViewModel>() {
    override fun provideDelegate(thisRef: FragmentMainInboxV2, property: KProperty<*>): Lazy<HomeViewModel> {
        // The key provider returns nameClass's JVM name, so a factory keyed by the same nameClass
        // resolves the same instance.
        return Mavericks.viewModelDelegateFactory.createLazyViewModel(thisRef, property, viewModelClass, HomeViewModelNameProvider(nameClass), HomeState::class, forExistingViewModel, viewModelFactory)
    }
}
