/*
 * Listener notified when a segregator is added to or removed from an item.
 */
package pl.wp.pocztao2.ui.listing.base.callbacks

import pl.wp.pocztao2.data.model.pojo.IListingObject

interface SegregatorCallbacks {

    fun onSegregatorAdded(item: IListingObject)

    fun onSegregatorRemoved(item: IListingObject)
}
