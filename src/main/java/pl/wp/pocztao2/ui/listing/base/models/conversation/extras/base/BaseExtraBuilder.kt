/*
 * Keeps the optional listing callbacks shared by extra builders and turns a parent listing object
 * into a long-click handler.
 */
package pl.wp.pocztao2.ui.listing.base.models.conversation.extras.base

import pl.wp.pocztao2.data.model.pojo.IListingObject
import pl.wp.pocztao2.ui.listing.base.callbacks.ListingCallbacks

open class BaseExtraBuilder {

    var callbacks: ListingCallbacks? = null
        protected set

    open fun setCallbacks(callbacks: ListingCallbacks?): BaseExtraBuilder = this.also {
        this.callbacks = callbacks
    }

    /**
     * Returns true even when no callbacks are set, so the long press is always consumed.
     */
    protected fun createOnLongClick(parent: IListingObject): (() -> Boolean) = {
        callbacks?.onItemLongClicked(parent)
        true
    }
}
