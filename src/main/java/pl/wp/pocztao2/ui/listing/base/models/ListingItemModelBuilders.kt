/*
 * Registers one model builder for each of six listing item classes, so that a [ListingItem] can be
 * turned into an Epoxy model by the builder registered for its class. The builders come in through
 * the constructor. The init block pairs each builder with the concrete item class it accepts. No
 * other item types are registered here, so any other [ListingItem] subtype has no entry in this
 * set.
 */
package pl.wp.pocztao2.ui.listing.base.models

import pl.wp.pocztao2.ui.customcomponents.epoxy.model_builder.ModelBuilders
import pl.wp.pocztao2.ui.listing.base.ListingItem
import pl.wp.pocztao2.ui.listing.base.builder.ListingItemModelBuilder
import pl.wp.pocztao2.ui.listing.base.models.advert.NativeLinkItemModelBuilder
import pl.wp.pocztao2.ui.listing.base.models.advert.NativeLinkListingItem
import pl.wp.pocztao2.ui.listing.base.models.clear.ClearLabelListingItem
import pl.wp.pocztao2.ui.listing.base.models.clear.ClearLabelListingItemModelBuilder
import pl.wp.pocztao2.ui.listing.base.models.conversation.ConversationListingItem
import pl.wp.pocztao2.ui.listing.base.models.conversation.ConversationListingItemModelBuilder
import pl.wp.pocztao2.ui.listing.base.models.label_info.LabelInfoListingItem
import pl.wp.pocztao2.ui.listing.base.models.label_info.LabelInfoListingItemModelBuilder
import pl.wp.pocztao2.ui.listing.base.models.no_data.NoDataListingItem
import pl.wp.pocztao2.ui.listing.base.models.no_data.NoDataListingItemModelBuilder
import pl.wp.pocztao2.ui.listing.base.models.segregator.SegregatorItemModelBuilder
import pl.wp.pocztao2.ui.listing.base.models.segregator.SegregatorListingItem

/**
 * Set of model builders used to construct epoxy models from [ListingItem].
 * @see ModelBuilders
 */
class ListingItemModelBuilders(
    noDataListingItemModelBuilder: NoDataListingItemModelBuilder,
    conversationListingItemModelBuilder: ConversationListingItemModelBuilder,
    labelInfoListingItemModelBuilder: LabelInfoListingItemModelBuilder,
    segregatorItemModelBuilder: SegregatorItemModelBuilder,
    clearLabelListingItemModelBuilder: ClearLabelListingItemModelBuilder,
    nativeLinkItemModelBuilder: NativeLinkItemModelBuilder
) : ModelBuilders<ListingItem, ListingItemModelBuilder<*>>() {

    /**
     * Each register call pairs a builder with the class passed beside it, and the builder's
     * generic item type matches that class.
     */
    init {
        register(
            noDataListingItemModelBuilder,
            NoDataListingItem::class.java
        )
        register(
            conversationListingItemModelBuilder,
            ConversationListingItem::class.java
        )
        register(
            labelInfoListingItemModelBuilder,
            LabelInfoListingItem::class.java
        )
        register(
            segregatorItemModelBuilder,
            SegregatorListingItem::class.java
        )
        register(
            clearLabelListingItemModelBuilder,
            ClearLabelListingItem::class.java
        )
        register(
            nativeLinkItemModelBuilder,
            NativeLinkListingItem::class.java
        )
    }
}
