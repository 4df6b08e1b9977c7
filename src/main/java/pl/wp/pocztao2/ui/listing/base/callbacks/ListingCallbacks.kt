/*
 * Merges all the listing callback interfaces into one listener and adds plain and long clicks on
 * an item.
 */
package pl.wp.pocztao2.ui.listing.base.callbacks

import pl.wp.pocztao2.data.model.pojo.IListingObject

interface ListingCallbacks :
    LabelInfoCallbacks,
    SegregatorCallbacks,
    ClearLabelCallbacks,
    ExtrasCallbacks,
    NativeLinkCallbacks {

    fun onItemClicked(obj: IListingObject)

    fun onItemLongClicked(obj: IListingObject)
}
