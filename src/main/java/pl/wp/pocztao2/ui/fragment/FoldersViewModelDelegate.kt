/*
 * Binds a folders view model property of the main inbox fragment to the Mavericks delegate
 * factory, which gets its instance through the supplied factory lambda under the key that
 * keyFactory yields.
 */
@file:OptIn(InternalMavericksApi::class)

package pl.wp.pocztao2.ui.fragment

import com.airbnb.mvrx.InternalMavericksApi

import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import pl.wp.ui_shared.folders.FoldersState
import pl.wp.ui_shared.folders.FoldersViewModel

class FoldersViewModelDelegate(
    private val viewModelClass: KClass<FoldersViewModel>,
    private val persistState: Boolean,
    private val viewModelFactory: (MavericksStateFactory<FoldersViewModel, FoldersState>) -> FoldersViewModel,
    private val keyFactory: () -> String
) : MavericksDelegateProvider<FragmentMainInboxV2, FoldersViewModel>() {
    /**
     * Runs once per delegated property; the key lambda is wrapped rather than called here, so the
     * key is read only when the delegate asks for it, and persistState passes through unchanged.
     */
    override fun provideDelegate(
        thisRef: FragmentMainInboxV2,
        property: KProperty<*>
    ): Lazy<FoldersViewModel> =
        Mavericks.viewModelDelegateFactory.createLazyViewModel(
            thisRef,
            property,
            viewModelClass,
            FoldersDelegateKeyProvider(keyFactory),
            FoldersState::class,
            persistState,
            viewModelFactory
        )
}
