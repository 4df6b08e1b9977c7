package pl.wp.pocztao2.ui.listing.base

/**
 * One row of a listing, turned into its epoxy model by the builder registered for its class.
 */
interface ListingItem
