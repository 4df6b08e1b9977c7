/*
 * Listener notified when a native link in the listing is clicked.
 */
package pl.wp.pocztao2.ui.listing.base.callbacks

import pl.wp.pocztao2.data.model.pojo.adverts.NativeLink

interface NativeLinkCallbacks {

    fun onNativeLinkClicked(nativeLink: NativeLink)
}
