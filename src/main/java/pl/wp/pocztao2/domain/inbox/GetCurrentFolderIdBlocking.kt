package pl.wp.pocztao2.domain.inbox

import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import pl.wp.domain.data.model.listing.TypedFolderId

/** GetCurrentFolderId for callers off the main thread that can't suspend. */
class GetCurrentFolderIdBlocking @Inject constructor(
    private val getCurrentFolderId: GetCurrentFolderId,
) {
    operator fun invoke(): TypedFolderId = runBlocking { getCurrentFolderId() }
}
