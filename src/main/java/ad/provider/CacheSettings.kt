package ad.provider

/**
 * The style settings of a native ad scope (NativeStyleProvider); AdLoader reads from it whether a
 * GAM creation shows dark. A banner scope has none.
 */
interface CacheSettings
