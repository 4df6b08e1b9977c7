package pl.wp.pocztao2.domain.folder

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import pl.wp.domain.data.model.Folder
import pl.wp.domain.feature.folders.ObserveFolders

class ObserveTypedFolders @Inject constructor(
    private val observeFolders: ObserveFolders,
) {
    /** The user's folders, each list sorted by [comparator]. */
    operator fun invoke(): Flow<List<TypedFolder>> = TypedFoldersFlow(observeFolders(), this)

    /**
     * Main folders first, then binders, system folders with the outbox after them, and user
     * folders; the source's order stays within each kind.
     */
    fun comparator(): Comparator<TypedFolder> = compareBy { it.rank() }

    private fun TypedFolder.rank(): Int = when (this) {
        is OutboxFolder -> 3
        is RegularFolder -> when (folder) {
            is Folder.MainFolder -> 0
            is Folder.BinderFolder -> 1
            is Folder.SystemFolder -> 2
            is Folder.UserFolder -> 4
        }
    }
}
