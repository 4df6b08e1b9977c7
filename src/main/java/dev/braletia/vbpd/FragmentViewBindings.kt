@file:JvmName("FragmentViewBindings")

package dev.braletia.vbpd

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Creates [ViewBindingProperty] that works with view binding to access views in a Fragment.
 * It is lazy, and binds the Fragment's view.
 */
fun <F : Fragment, T : ViewBinding> F.viewBinding(
    viewBinder: (View) -> T
): ViewBindingProperty<F, T> = FragmentViewBindingProperty { fragment: F -> viewBinder(fragment.requireView()) }
