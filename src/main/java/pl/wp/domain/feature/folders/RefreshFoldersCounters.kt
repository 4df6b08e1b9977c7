package pl.wp.domain.feature.folders

/**
 * Fetches the unread counters of the folders again.
 */
interface RefreshFoldersCounters {
    suspend fun refresh()
}
