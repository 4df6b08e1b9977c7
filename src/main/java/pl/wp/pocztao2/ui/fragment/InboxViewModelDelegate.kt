/*
 * Gives FragmentMainInboxV2 a lazily resolved InboxViewModel property. When Kotlin binds the
 * delegated property, provideDelegate passes the view-model class, InboxState, the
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

import pl.wp.pocztao2.ui.listing.inbox.InboxState
import pl.wp.pocztao2.ui.listing.inbox.InboxViewModel

class InboxViewModelDelegate(val viewModelClass: KClass<InboxViewModel>, val forExistingViewModel: Boolean, val viewModelFactory: Function1<MavericksStateFactory<InboxViewModel, InboxState>, InboxViewModel>, val nameClass: KClass<*>) : MavericksDelegateProvider<FragmentMainInboxV2, InboxViewModel>() {
    override fun provideDelegate(thisRef: FragmentMainInboxV2, property: KProperty<*>): Lazy<InboxViewModel> {
        // The key provider returns nameClass's JVM name, so a factory keyed by the same nameClass
        // resolves the same Inbox instance.
        return Mavericks.viewModelDelegateFactory.createLazyViewModel(thisRef, property, viewModelClass, InboxViewModelNameProvider(nameClass), InboxState::class, forExistingViewModel, viewModelFactory)
    }
}
