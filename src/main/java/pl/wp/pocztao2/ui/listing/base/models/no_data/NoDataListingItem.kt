/*
 * A listing item for an empty listing, whose id defaults to the class's simple name.
 */
package pl.wp.pocztao2.ui.listing.base.models.no_data

import pl.wp.pocztao2.R
import pl.wp.pocztao2.ui.listing.base.ListingItem

data class NoDataListingItem(val id: String = NoDataListingItem::class.java.simpleName,
                             val messageRes: Int = R.string.no_messages) : ListingItem
