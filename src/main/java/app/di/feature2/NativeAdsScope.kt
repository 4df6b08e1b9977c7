package app.di.feature2

/**
 * Qualifier of the scope in which NativeAdsKoinModule keeps one native request's providers.
 */
class NativeAdsScope
