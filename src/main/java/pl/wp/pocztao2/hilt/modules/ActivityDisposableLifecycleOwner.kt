/*
 * Adapts a FragmentActivity to DisposableLifecycleOwner by wrapping the activity's lifecycle in
 * one DisposableLifecycleObserver, created at construction and returned on every observer read.
 */
package pl.wp.pocztao2.hilt.modules

import androidx.fragment.app.FragmentActivity
import pl.wp.pocztao2.commons.lifecycle.DisposableLifecycleObserver
import pl.wp.pocztao2.commons.lifecycle.DisposableLifecycleOwner

internal class ActivityDisposableLifecycleOwner(activity: FragmentActivity) : DisposableLifecycleOwner {

    private val lifecycleObserver = DisposableLifecycleObserver(activity.lifecycle)

    override val observer get() = lifecycleObserver
}
