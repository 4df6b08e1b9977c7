package dev.braletia.vbpd

import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

abstract class LazyViewBindingProperty<R, T : ViewBinding>(
    viewBinder: (R) -> T,
) : ViewBindingProperty<R, T> {

    private val viewBinder: (R) -> T = viewBinder

    private var viewBinding: T? = null

    /**
     * The first call builds and caches the binding. Later calls reuse it until clear() clears it.
     */
    open fun getBinding(thisRef: R, property: KProperty<*>): T {
        return viewBinding ?: viewBinder.invoke(thisRef).also { viewBinding = it }
    }

    protected open fun clear() {
        viewBinding = null
    }
}
