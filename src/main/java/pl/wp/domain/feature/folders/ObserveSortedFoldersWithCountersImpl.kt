/*
 * Joins the sorted folder list with live unread counters into one stream. The counters come from
 * the DAO for the logged user's email and the current binders mode, and they are rebuilt whenever
 * the mode changes. combine waits for a first value from both flows, then re-emits whenever either
 * the folders or the counters change. A forced logout is handled as a side effect on the counter
 * stream only.
 */
package pl.wp.domain.feature.folders

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import pl.wp.domain.base.flow.applySideEffect
import pl.wp.domain.data.FolderCountersDao
import pl.wp.domain.data.model.Folder
import pl.wp.domain.data.model.FolderCounter
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.data.model.SortedFolders
import pl.wp.domain.data.model.SortedFoldersWithCounters
import pl.wp.domain.feature.settings.binders.ObserveBindersMode
import pl.wp.domain.feature.user.ClearUserOnForceLogout
import pl.wp.domain.feature.user.RequireLoggedUser

class ObserveSortedFoldersWithCountersImpl(
    private val observeSortedFolders: ObserveSortedFolders,
    private val observeBindersMode: ObserveBindersMode,
    private val folderCountersDao: FolderCountersDao,
    private val requireLoggedUser: RequireLoggedUser,
    private val clearUserOnForceLogout: ClearUserOnForceLogout,
) : ObserveSortedFoldersWithCounters {

    /**
     * The sorted folders with the unread count of each; a folder without a counter shows 0.
     */
    override fun invoke(): Flow<SortedFoldersWithCounters> =
        combine(observeSortedFolders(), observeCounters()) { folders, counters ->
            folders.withUnreadCounts(counters.associate { it.id to it.unreadCount })
        }

    /**
     * The email is read once per collection. flatMapLatest cancels the counters of the previous
     * binders mode as soon as a new mode arrives.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun observeCounters(): Flow<List<FolderCounter>> = flow { emit(requireLoggedUser()) }
        .flatMapLatest { email ->
            observeBindersMode.observe().flatMapLatest { bindersMode ->
                folderCountersDao.observeFolderCounters(email, bindersMode)
            }
        }
        .applySideEffect(clearUserOnForceLogout)

    /**
     * Counters are keyed by FolderIdentifier. If the list holds one id twice, associate keeps the
     * last entry.
     */
    private fun SortedFolders.withUnreadCounts(unreadCounts: Map<FolderIdentifier, UInt>): SortedFoldersWithCounters {
        // For example, if the counters hold only RECEIVED with 3u, RECEIVED shows 3 and every
        // other folder shows 0.
        fun unreadOf(id: FolderIdentifier): UInt = unreadCounts[id] ?: 0u
        return SortedFoldersWithCounters(
            main = main.map { Folder.MainFolder(it, unreadOf(it)) },
            binders = binders.map { Folder.BinderFolder(it, unreadOf(it)) },
            systemFolders = systemFolders.map { Folder.SystemFolder(it, unreadOf(it)) },
            userFolders = userFolders.map {
                // The name, parent and external flag pass through unchanged; only the counter,
                // looked up by the folder's id, is added.
                Folder.UserFolder(it.id, unreadOf(it.id), it.name, it.parentId, it.isExternalFolder)
            },
        )
    }
}
