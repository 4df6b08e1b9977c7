package pl.wp.domain.feature.folders

import kotlinx.coroutines.flow.Flow
import pl.wp.domain.data.model.Folder

/**
 * All folders of the logged user, with their unread counters.
 */
interface ObserveFolders {
    operator fun invoke(): Flow<List<Folder>>
}
