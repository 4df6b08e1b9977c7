package pl.wp.domain.feature.prefetch

/**
 * Loads data ahead of the screens that show it.
 */
interface PrefetchData {
    suspend fun prefetchContacts()
}
