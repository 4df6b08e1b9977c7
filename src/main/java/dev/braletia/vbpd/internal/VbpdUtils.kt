/*
 * Two Android helpers. One returns the only child of an Activity's content container and fails if
 * it has no children or more than one. The other wraps a value in a delegate that holds it only
 * weakly, so reads can return null once the value is garbage-collected.
 */
package dev.braletia.vbpd.internal

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal fun Activity.requireSingleChild(): View {
    val content =
        findViewById<ViewGroup>(android.R.id.content)
            ?: error("Activity has no content view")
    val childCount = content.childCount
    // check throws IllegalStateException, so an empty or multi-root layout fails here instead of
    // silently returning the wrong view.
    check(childCount != 0) { "Content view has no children. Provide a root view explicitly" }
    check(childCount == 1) { "More than one child view found in the Activity content view" }
    return content.getChildAt(0)
}

internal fun <V : Any> V?.weakReference(): ReadWriteProperty<Any, V?> =
    object : ReadWriteProperty<Any, V?> {
        private var ref = WeakReference(this@weakReference)

        override fun getValue(
            thisRef: Any,
            property: KProperty<*>,
        ): V? = ref.get()

        override fun setValue(
            thisRef: Any,
            property: KProperty<*>,
            value: V?,
        ) {
            // Each assignment replaces the whole WeakReference. Assigning null makes every later
            // read return null.
            ref = WeakReference(value)
        }
    }
