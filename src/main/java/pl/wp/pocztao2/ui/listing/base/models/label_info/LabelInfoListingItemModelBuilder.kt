/*
 * Wraps a LabelInfoListingItem in the generated LabelInfoModel_, using the item's id as the Epoxy
 * model key.
 */
package pl.wp.pocztao2.ui.listing.base.models.label_info

import pl.wp.pocztao2.ui.listing.base.builder.ListingItemModelBuilder

class LabelInfoListingItemModelBuilder : ListingItemModelBuilder<LabelInfoListingItem>() {

    override fun buildModel(item: LabelInfoListingItem): LabelInfoModel_ = LabelInfoModel_().apply {
        withKey(item.id)
        this.item(item)
    }
}
