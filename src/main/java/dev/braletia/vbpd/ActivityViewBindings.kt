@file:JvmName("ActivityViewBindings")

package dev.braletia.vbpd

import android.app.Activity
import androidx.viewbinding.ViewBinding

/**
 * Creates [ViewBindingProperty] that works with view binding to access views in an Activity.
 */
fun <T : ViewBinding> Activity.a(
    viewBinder: (Activity) -> T,
): ViewBindingProperty<Activity, T> = ActivityViewBindingProperty(viewBinder)
