/*
 * Supplies the singleton graph with the PageViewIdProvider that the entry point exposes to the
 * ads, wrapping the statistics use case that reads the current page view id.
 */
package pl.wp.ui_home.ads.hilt

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import pl.wp.ads.api.common.PageViewIdProvider
import pl.wp.domain.feature.statistics.page_view.GetCurrentPageViewId
import pl.wp.ui_home.ads.PageViewIdProviderImpl

/**
 * Binds the page view id that [PageViewIdProviderEntryPoint] hands to the ads.
 */
@Module
@InstallIn(SingletonComponent::class)
object PageViewIdProviderModule {
    /**
     * No scope annotation is present, so each injection builds a new wrapper around the same use
     * case.
     */
    @Provides
    fun providePageViewIdProvider(getCurrentPageViewId: GetCurrentPageViewId): PageViewIdProvider =
        PageViewIdProviderImpl(getCurrentPageViewId)
}
