package dev.braletia.vbpd

import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

abstract class LazyViewBindingProperty<R, T : ViewBinding>(
    viewBinder: (R) -> T,
) : ViewBindingProperty<R, T> {

    private val a: (R) -> T = viewBinder

    private var b: T? = null

    /**
     * The first call builds and caches the binding. Later calls reuse it until a() clears it.
     */
    open fun b(thisRef: R, property: KProperty<*>): T {
        return b ?: a.invoke(thisRef).also { b = it }
    }

    protected open fun a() {
        b = null
    }
}
