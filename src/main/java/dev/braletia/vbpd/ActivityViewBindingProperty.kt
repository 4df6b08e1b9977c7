package dev.braletia.vbpd

import android.app.Activity
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

/**
 * The Activity's binding, built on first access and kept for the Activity's life.
 */
internal class ActivityViewBindingProperty<A : Activity, T : ViewBinding>(viewBinder: (A) -> T) :
    LazyViewBindingProperty<A, T>(viewBinder) {

    override fun getValue(thisRef: A, property: KProperty<*>): T = getBinding(thisRef, property)
}
