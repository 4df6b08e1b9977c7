package pl.wp.data.folder_counters.local

import kotlinx.coroutines.flow.Flow

/**
 * The folder counters stored per account.
 */
interface FolderCountersLocalRepository {
    fun observeCounters(email: String): Flow<List<FolderCounterLocalDto>>

    /** Replaces all counters of the account [email] in one transaction. */
    suspend fun replaceCounters(email: String, counters: List<FolderCounterLocalDto>)
}
