package pl.wp.pocztao2.domain.inbox

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import pl.wp.domain.data.model.listing.RegularFolderId
import pl.wp.domain.data.model.listing.TypedFolderId
import pl.wp.domain.feature.folders.GetCurrentMainFolderId

class ObserveCurrentFolderId @Inject constructor(
    private val store: CurrentFolderIdStore,
    private val getCurrentMainFolderId: GetCurrentMainFolderId,
) {
    /** The current folder now and after each change (the main folder while none is chosen). */
    operator fun invoke(): Flow<TypedFolderId> = store.folderId
        .map { it ?: RegularFolderId(getCurrentMainFolderId.getMainFolderId()) }
        .distinctUntilChanged()
}
