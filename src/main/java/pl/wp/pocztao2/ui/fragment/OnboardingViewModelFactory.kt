/*
 * Creates or fetches the OnboardingViewModel for a fragment. invoke packs the fragment's activity
 * and arguments into a FragmentViewModelContext, then asks MavericksViewModelProvider for the
 * instance stored under nameClass's JVM name, with p1 supplying the initial OnboardingState when a
 * new one is made.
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

import pl.wp.ui_home.OnboardingState
import pl.wp.ui_home.OnboardingViewModel

class OnboardingViewModelFactory(private val viewModelClass: KClass<OnboardingViewModel>, private val fragment: Fragment, private val nameClass: KClass<*>) : Lambda<OnboardingViewModel>(1), Function1<MavericksStateFactory<OnboardingViewModel, OnboardingState>, OnboardingViewModel> {
    override fun invoke(p1: MavericksStateFactory<OnboardingViewModel, OnboardingState>): OnboardingViewModel {
        // requireActivity throws when the fragment is not attached to an activity, so invoke must
        // run only after attachment and before detachment.
        val activity = fragment.requireActivity()
        val args = fragment._fragmentArgsProvider()
        val context = FragmentViewModelContext(activity, args, fragment)
        val key = nameClass.java.name
        return MavericksViewModelProvider.get(viewModelClass.java, OnboardingState::class.java, context, key, initialStateFactory = p1)
    }

}
