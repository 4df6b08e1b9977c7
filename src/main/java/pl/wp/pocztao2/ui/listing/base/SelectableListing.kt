/*
 * Contract for listings whose items can be selected one at a time or in bulk, deselected, and
 * cleared.
 */
package pl.wp.pocztao2.ui.listing.base

import pl.wp.pocztao2.data.model.pojo.IListingObject

interface SelectableListing {

    fun selectItems(items: List<IListingObject>)

    fun selectItem(obj: IListingObject)

    fun deselectItem(obj: IListingObject)

    fun clearSelection()
}
