/*
 * Creates or fetches the folders view model from the Mavericks provider in the host activity's
 * scope, keyed by keyFactory, so it outlives this fragment and can be shared by other fragments of
 * the same activity.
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
import pl.wp.ui_shared.folders.FoldersState
import pl.wp.ui_shared.folders.FoldersViewModel

class FoldersViewModelFactory(
    private val viewModelClass: KClass<FoldersViewModel>,
    private val fragment: Fragment,
    private val keyFactory: () -> String
) : (MavericksStateFactory<FoldersViewModel, FoldersState>) -> FoldersViewModel {
    /**
     * Must run while the fragment is attached, as requireActivity throws otherwise; keyFactory is
     * called on each invocation, and false allows a new instance when nothing is stored under that
     * key.
     */
    @OptIn(InternalMavericksApi::class)
    override fun invoke(
        initStateFactory: MavericksStateFactory<FoldersViewModel, FoldersState>
    ): FoldersViewModel =
        MavericksViewModelProvider.get(
                viewModelClass.java,
                FoldersState::class.java,
                ActivityViewModelContext(
                    fragment.requireActivity(),
                    fragment._fragmentArgsProvider()
                ),
                keyFactory(),
                false,
                initStateFactory
            )
}
