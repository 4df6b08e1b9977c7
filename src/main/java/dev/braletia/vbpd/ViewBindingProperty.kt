package dev.braletia.vbpd

import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

/**
 * A read-only property holding the view binding of its owner R.
 */
interface ViewBindingProperty<in R, out T : ViewBinding> : ReadOnlyProperty<R, T>
