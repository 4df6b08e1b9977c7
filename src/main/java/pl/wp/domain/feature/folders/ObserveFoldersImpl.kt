/*
 * Flattens each emission with counters into one list, in the order main, system folders, binders,
 * then user folders.
 */
package pl.wp.domain.feature.folders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pl.wp.domain.data.model.Folder

class ObserveFoldersImpl(
    private val observeSortedFoldersWithCounters: ObserveSortedFoldersWithCounters,
) : ObserveFolders {

    override fun invoke(): Flow<List<Folder>> = observeSortedFoldersWithCounters()
        .map { folders ->
            folders.main + folders.systemFolders + folders.binders + folders.userFolders
        }
}
