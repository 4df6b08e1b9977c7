/*
 * Maps a SegregatorListingItem to a generated SegregatorModel_, using the item's id as the model
 * id and passing the whole item for binding.
 */
package pl.wp.pocztao2.ui.listing.base.models.segregator

import pl.wp.pocztao2.ui.listing.base.builder.ListingItemModelBuilder

/**
 * Segregator item ListingItem builder.
 */
class SegregatorItemModelBuilder : ListingItemModelBuilder<SegregatorListingItem>() {

    override fun buildModel(item: SegregatorListingItem): SegregatorModel_ {
        val model = SegregatorModel_()
        model.id(item.id)
        model.withItem(item)
        return model
    }
}
