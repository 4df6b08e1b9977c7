/*
 * Row data for a banner that offers to clear a label, holding the label, the string resources and
 * the click action.
 */
package pl.wp.pocztao2.ui.listing.base.models.clear

import androidx.annotation.StringRes
import pl.wp.pocztao2.ui.listing.base.ListingItem

data class ClearLabelListingItem(
        val id: String,
        val label: Int,
        @StringRes val messageRes: Int,
        @StringRes val buttonTextRes: Int,
        val onClick: () -> Unit
) : ListingItem
