package pl.wp.ui_home.ads.hilt

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import pl.wp.ads.api.common.PageViewIdProvider

/**
 * Gives the listing's ad requests, built in composables, the page view id of the statistics.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface PageViewIdProviderEntryPoint {
    val pageViewIdProvider: PageViewIdProvider
}
