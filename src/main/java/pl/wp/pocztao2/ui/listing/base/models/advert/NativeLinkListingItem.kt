/*
 * Holds the row data for a native link entry, along with the click action and the flag that
 * controls it.
 */
package pl.wp.pocztao2.ui.listing.base.models.advert

import pl.wp.pocztao2.ui.listing.base.ListingItem

data class NativeLinkListingItem(
    val id: String,
    val senderName: String,
    val title: String,
    val isRead: Boolean,
    val buttonText: String,
    val clickable: Boolean,
    val onClick: () -> Unit
) : ListingItem
