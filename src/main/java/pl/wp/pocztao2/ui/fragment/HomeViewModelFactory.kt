/*
 * Creates or fetches the HomeViewModel for a fragment. invoke packs the fragment's activity and
 * arguments into a FragmentViewModelContext, then asks MavericksViewModelProvider for the instance
 * stored under nameClass's JVM name, with p1 supplying the initial HomeState when a new one is
 * made.
 */
@file:OptIn(InternalMavericksApi::class)

package pl.wp.pocztao2.ui.fragment

import com.airbnb.mvrx.InternalMavericksApi

import androidx.fragment.app.Fragment

import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider

import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass

import pl.wp.ui_home.HomeState
import pl.wp.ui_home.HomeViewModel

class HomeViewModelFactory(private val viewModelClass: KClass<HomeViewModel>, private val fragment: Fragment, private val nameClass: KClass<*>) : Lambda<HomeViewModel>(1), Function1<MavericksStateFactory<HomeViewModel, HomeState>, HomeViewModel> {
    override fun invoke(p1: MavericksStateFactory<HomeViewModel, HomeState>): HomeViewModel {
        // requireActivity throws when the fragment is not attached to an activity, so invoke must
        // run only after attachment.
        val activity = fragment.requireActivity()
        val args = fragment._fragmentArgsProvider()
        val context = FragmentViewModelContext(activity, args, fragment)
        val key = nameClass.java.name
        return MavericksViewModelProvider.get(viewModelClass.java, HomeState::class.java, context, key, initialStateFactory = p1)
    }

}
