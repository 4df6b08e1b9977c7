/*
 * Turns a [NativeLink] into a [NativeLinkListingItem] through chained setters that are called
 * before [build]. The item's click action reports back to the callbacks held by this builder.
 */
package pl.wp.pocztao2.ui.listing.base.models.advert

import pl.wp.pocztao2.data.model.pojo.adverts.NativeLink
import pl.wp.pocztao2.ui.listing.base.builder.ListingItemBuilder
import pl.wp.pocztao2.ui.listing.base.callbacks.NativeLinkCallbacks

class NativeLinkItemBuilder : ListingItemBuilder<NativeLink, NativeLinkListingItem>() {

    /**
     * When this is null, a built item's onClick does nothing.
     */
    private var callbacks: NativeLinkCallbacks? = null

    /**
     * Items are clickable unless setClickable(false) is called before build.
     */
    private var clickable = true

    /**
     * The onClick lambda reads callbacks when it is invoked, so a later setCallbacks call changes
     * the behaviour of items already built. The clickable value is copied at build time.
     */
    override fun build(item: NativeLink) = with(item) {
        NativeLinkListingItem(
            id = id,
            isRead = read,
            senderName = sender,
            title = title,
            buttonText = buttonText,
            onClick = {
                callbacks?.onNativeLinkClicked(this)
            },
            clickable = clickable
        )
    }

    /**
     * Returns this so the call can be chained, just as setClickable does through apply.
     */
    fun setCallbacks(callbacks: NativeLinkCallbacks?): NativeLinkItemBuilder {
        this.callbacks = callbacks
        return this
    }

    fun setClickable(clickable: Boolean) = apply {
        this.clickable = clickable
    }
}
