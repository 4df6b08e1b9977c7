/*
 * Turns a NoDataListingItem into a generated Epoxy model, copying the item's id and its message
 * resource onto that model.
 */
package pl.wp.pocztao2.ui.listing.base.models.no_data

import pl.wp.pocztao2.ui.listing.base.builder.ListingItemModelBuilder

/**
 * Model builder for [NoDataListingItem].
 */
class NoDataListingItemModelBuilder : ListingItemModelBuilder<NoDataListingItem>() {

    override fun buildModel(item: NoDataListingItem): NoDataModel_ {
        val model = NoDataModel_()
        model.id(item.id)
        model.withMessageRes(item.messageRes)
        return model
    }
}
