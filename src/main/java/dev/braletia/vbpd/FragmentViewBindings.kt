@file:JvmName("FragmentViewBindings")

package dev.braletia.vbpd

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Creates [ViewBindingProperty] that works with view binding to access views in a Fragment.
 * It is lazy.
 */
fun <F : Fragment, T : ViewBinding> a(
    viewBinder: (F) -> T
): ViewBindingProperty<F, T> = FragmentViewBindingProperty(viewBinder)
