package pl.wp.domain.feature.listing.data

/**
 * Kind of ad placed at a listing position.
 */
enum class AdSlot {
    BANNER,
    NATIVE_LINK,
}
