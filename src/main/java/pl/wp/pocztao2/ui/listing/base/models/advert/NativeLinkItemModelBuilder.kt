/*
 * Wraps a [NativeLinkListingItem] in its generated Epoxy model and gives the model the icon text
 * generator it needs to draw the title.
 */
package pl.wp.pocztao2.ui.listing.base.models.advert

import pl.wp.pocztao2.ui.listing.base.builder.ListingItemModelBuilder
import pl.wp.pocztao2.utils.TextWithLeadingIconGenerator

class NativeLinkItemModelBuilder(
    private val textWithLeadingIconGenerator: TextWithLeadingIconGenerator
) : ListingItemModelBuilder<NativeLinkListingItem>() {

    override fun buildModel(item: NativeLinkListingItem): NativeLinkModel_ = NativeLinkModel_().apply {
        // The item id becomes the Epoxy model id, which identifies the row across list updates.
        this.id(item.id)
        this.item(item)
        this.setTextGenerator(this@NativeLinkItemModelBuilder.textWithLeadingIconGenerator)
    }
}
