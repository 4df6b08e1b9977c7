package pl.wp.pocztao2.commons.lifecycle

import androidx.lifecycle.Lifecycle
import io.reactivex.disposables.Disposable

/**
 * Something whose subscriptions end at an event of a lifecycle, through its [observer].
 */
interface DisposableLifecycleOwner {

    val observer: DisposableLifecycleObserver

    fun addDisposableFor(disposable: Disposable, event: Lifecycle.Event) = observer.add(disposable, event)

    /**
     * Answers the receiver, which keeps its JVM signature apart from the form above; synthetic, so
     * Java subclasses of the owners inherit only that form.
     */
    @JvmSynthetic
    fun Disposable.addDisposableFor(event: Lifecycle.Event): Disposable = also { addDisposableFor(it, event) }

    fun disposeOn(event: Lifecycle.Event, disposable: Disposable) = addDisposableFor(disposable, event)
}
