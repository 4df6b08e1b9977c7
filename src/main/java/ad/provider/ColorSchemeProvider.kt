package ad.provider

/**
 * The colour schema of a native ad scope (ColorSchemeResolver); AdLoader fills the WP creation's
 * colour placeholder from it. A banner scope has none.
 */
interface ColorSchemeProvider
