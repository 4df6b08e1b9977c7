package pl.wp.domain.data

import kotlinx.coroutines.flow.Flow
import pl.wp.domain.data.model.BindersMode
import pl.wp.domain.data.model.FolderCounter

/**
 * Access to folder information.
 */
interface FolderCountersDao {

    /**
     * Flow emitting all folder counters for the specified [email] and [bindersMode].
     */
    fun observeFolderCounters(
        email: String,
        bindersMode: BindersMode,
    ): Flow<List<FolderCounter>>

    /**
     * Fetches the folder counters for the specified [email] and [bindersMode].
     */
    suspend fun refreshFolderCounters(
        email: String,
        bindersMode: BindersMode,
    )
}
