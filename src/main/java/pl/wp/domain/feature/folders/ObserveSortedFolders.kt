package pl.wp.domain.feature.folders

import kotlinx.coroutines.flow.Flow
import pl.wp.domain.data.model.SortedFolders

/**
 * The folders of the logged user, grouped and in the order they are shown.
 */
interface ObserveSortedFolders {
    operator fun invoke(): Flow<SortedFolders>
}
