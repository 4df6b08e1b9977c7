package pl.wp.pocztao2.ui.listing.base.builder

import pl.wp.pocztao2.ui.customcomponents.epoxy.model_builder.ModelBuilder
import pl.wp.pocztao2.ui.listing.base.ListingItem

/**
 * Builds the epoxy model of one kind of listing item.
 */
abstract class ListingItemModelBuilder<T : ListingItem> : ModelBuilder<T>()
