/*
 * Listener for a swipe on an item, given the item's view and the swipe direction.
 */
package pl.wp.pocztao2.ui.listing.base.callbacks

import android.view.View
import pl.wp.pocztao2.data.model.pojo.IListingObject

interface SwipeCallbacks {

    fun onSwipe(item: IListingObject, itemView: View, direction: Int)

}
