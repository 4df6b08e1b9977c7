/*
 * Listener for clicks and long clicks on an item's highlights and extras, which also inherits
 * attachment clicks from FileAttachmentCallbacks.
 */
package pl.wp.pocztao2.ui.listing.base.callbacks

import pl.wp.pocztao2.data.model.pojo.IListingObject
import pl.wp.pocztao2.data.model.pojo.highlights.Highlight

interface ExtrasCallbacks : FileAttachmentCallbacks {

    fun onHighlightClicked(highlight: Highlight)

    fun onExtraClicked(item: IListingObject, position: Int)

    fun onHighlightLongClicked(highlight: Highlight)
}
