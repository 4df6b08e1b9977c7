package pl.wp.pocztao2.domain.inbox

import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapLatest
import pl.wp.domain.data.model.listing.RegularFolderId
import pl.wp.domain.data.model.listing.TypedFolderId
import pl.wp.domain.feature.folders.GetCurrentMainFolderId

class ObserveCurrentFolderId @Inject constructor(
    private val store: CurrentFolderIdStore,
    private val getCurrentMainFolderId: GetCurrentMainFolderId,
) {
    /**
     * The current folder now and after each change (the main folder while none is chosen). A folder chosen while
     * the main folder is still looked up wins: the lookup is dropped, so its stale answer can't undo the choice.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    operator fun invoke(): Flow<TypedFolderId> = store.folderId
        .mapLatest { it ?: RegularFolderId(getCurrentMainFolderId.getMainFolderId()) }
        .distinctUntilChanged()
}
