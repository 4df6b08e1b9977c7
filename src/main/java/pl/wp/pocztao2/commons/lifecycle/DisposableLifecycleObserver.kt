package pl.wp.pocztao2.commons.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Observes [lifecycle] from its creation and disposes each added disposable at the event it was
 * added for.
 */
class DisposableLifecycleObserver(lifecycle: Lifecycle) : LifecycleEventObserver {

    private val disposables = mutableMapOf<Lifecycle.Event, CompositeDisposable>()

    init {
        lifecycle.addObserver(this)
    }

    @Synchronized
    fun add(disposable: Disposable, event: Lifecycle.Event) {
        disposables.getOrPut(event) { CompositeDisposable() }.add(disposable)
    }

    @Synchronized
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        disposables[event]?.clear()
    }
}
