/*
 * Builds a DialogInboxSwipeMore from the fragment's context with the shared callbacks delegate. On
 * every call it attaches that fragment and restoreView to the delegate before returning the
 * dialog.
 */
package pl.wp.pocztao2.ui.fragment.dialogs

import android.view.View
import pl.wp.pocztao2.ui.fragment.FragmentMainInbox
import pl.wp.pocztao2.ui.listing.inbox.callbacks.DialogMoreCallbacksDelegate

class DialogInboxSwipeMoreFactory(private val callbacks: DialogMoreCallbacksDelegate) {
    fun create(fragmentMainInbox: FragmentMainInbox, restoreView: (View) -> Unit) = DialogInboxSwipeMore(
            context = fragmentMainInbox.context,
            callbacks = callbacks
    ).apply {
        callbacks.attach(fragmentMainInbox, restoreView)
    }
}
