/*
 * Turns a ClearLabelListingItem into the generated ClearLabelModel_, using the item's id as the
 * Epoxy model id and attaching the item.
 */
package pl.wp.pocztao2.ui.listing.base.models.clear

import pl.wp.pocztao2.ui.listing.base.builder.ListingItemModelBuilder

class ClearLabelListingItemModelBuilder : ListingItemModelBuilder<ClearLabelListingItem>() {

    override fun buildModel(item: ClearLabelListingItem): ClearLabelModel_ {
        return ClearLabelModel_().apply {
            id(item.id)
            this.item(item)
        }
    }

}
