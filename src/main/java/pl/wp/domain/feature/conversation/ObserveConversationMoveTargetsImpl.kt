/*
 * Turns the observed sorted folder lists into the folders a conversation can be moved to. It drops
 * the current folder and the SENT, DRAFT and IMPORTANT system folders from every list. When the
 * current folder is SENT or DRAFT, no folder stream is used and a single null is emitted instead.
 */
package pl.wp.domain.feature.conversation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.data.model.SortedFolders
import pl.wp.domain.data.model.SystemFolderIdentifier
import pl.wp.domain.data.model.UserFolderIdentifier
import pl.wp.domain.feature.folders.ObserveSortedFolders

class ObserveConversationMoveTargetsImpl(
    private val observeFolders: ObserveSortedFolders,
) : ObserveConversationMoveTargets {
    private val excludedSystemFolders = arrayOf(
        SystemFolderIdentifier.SENT,
        SystemFolderIdentifier.DRAFT,
    )

    override fun observeMoveTargets(currentFolderIdentifier: FolderIdentifier): Flow<SortedFolders?> {
        // For example, a conversation shown in DRAFT gets flowOf(null) and never subscribes to the
        // folders.
        if (currentFolderIdentifier in excludedSystemFolders) return flowOf(null)
        // IMPORTANT is only removed from the targets; unlike SENT and DRAFT, it does not block
        // moving conversations out of it.
        val excludedFolderIds =
            setOf(
                currentFolderIdentifier,
            ) +
                excludedSystemFolders +
                SystemFolderIdentifier.IMPORTANT
        return observeFolders().map { folders ->
            folders.copy(
                main = folders.main.filterNot { it in excludedFolderIds },
                binders = folders.binders.filterNot { it in excludedFolderIds },
                systemFolders = folders.systemFolders.filterNot { it in excludedFolderIds },
                userFolders =
                    folders.userFolders.filterNot {
                        // User folders are looked up by their id because the exclusion set holds
                        // identifiers, not folders.
                        it.id in excludedFolderIds
                    },
            )
        }
    }
}
