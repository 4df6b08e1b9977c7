package pl.wp.pocztao2.domain.inbox

import javax.inject.Inject
import pl.wp.domain.data.model.listing.RegularFolderId
import pl.wp.domain.data.model.listing.TypedFolderId
import pl.wp.domain.feature.folders.GetCurrentMainFolderId

class GetCurrentFolderId @Inject constructor(
    private val store: CurrentFolderIdStore,
    private val getCurrentMainFolderId: GetCurrentMainFolderId,
) {
    /** The chosen folder, or the main folder of the binders mode while none is chosen. */
    suspend operator fun invoke(): TypedFolderId =
        store.folderId.value ?: RegularFolderId(getCurrentMainFolderId.getMainFolderId())

    suspend fun getFolderId(): TypedFolderId = invoke()
}
