@file:JvmName("ActivityViewBindings")

package dev.braletia.vbpd

import android.app.Activity
import android.view.View
import androidx.viewbinding.ViewBinding
import dev.braletia.vbpd.internal.requireSingleChild

/**
 * Creates [ViewBindingProperty] that works with view binding to access views in an Activity.
 * The binding is made from the only child of the Activity's content view.
 */
fun <T : ViewBinding> Activity.viewBinding(
    viewBinder: (View) -> T,
): ViewBindingProperty<Activity, T> = ActivityViewBindingProperty { activity: Activity ->
    viewBinder(activity.requireSingleChild())
}
