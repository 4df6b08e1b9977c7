/*
 * View visibility shortcuts, plus tying an Rx disposable's lifetime to the view's detachment from
 * its window; the alternate names delegate to hide, show and makeInvisible.
 */
package pl.wp.pocztao2.extensions.view

import android.view.View
import io.reactivex.disposables.Disposable

fun View.disposeOnDetach(disposable: Disposable?) {

    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {

        override fun onViewAttachedToWindow(v: View) {}

        // Disposes on the first detach only and then unregisters itself, so a later reattach and
        // detach disposes nothing; a view that never detaches never disposes.
        override fun onViewDetachedFromWindow(v: View) {
            disposable?.dispose()
            removeOnAttachStateChangeListener(this)
        }
    })
}

/**
 * GONE drops the view's layout space, unlike makeInvisible, which keeps it.
 */
fun View.hide() {
    visibility = View.GONE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun View.show() {
    visibility = View.VISIBLE
}

// The other names under which callers change a view's visibility.

fun View.makeGone() = hide()

fun View.makeVisible() = show()

fun View.invisible() = makeInvisible()
