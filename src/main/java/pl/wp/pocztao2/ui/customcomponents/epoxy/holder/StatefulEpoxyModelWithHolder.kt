package pl.wp.pocztao2.ui.customcomponents.epoxy.holder

import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class StatefulEpoxyModelWithHolder<T : EpoxyHolder> : EpoxyModelWithHolder<T>() {

    // Rx subscriptions registered while bound; they are cleared during unbind
    private var disposables: CompositeDisposable? = null

    override fun unbind(holder: T) {
        super.unbind(holder)
        // clear() disposes the subscriptions but keeps the container usable, so the next bind can
        // add to it again.
        disposables?.clear()
    }

    /**
     * Final, so Epoxy saves view state for every subclass.
     */
    final override fun shouldSaveViewState(): Boolean {
        return true
    }

    /**
     * Call as subscribe(...).disposeOnUnbind() while bound, so the subscription ends at the next
     * unbind.
     */
    fun Disposable.disposeOnUnbind() {
        // The container is created lazily on first use
        if (disposables == null)
            disposables = CompositeDisposable()

        disposables?.add(this)
    }
}
