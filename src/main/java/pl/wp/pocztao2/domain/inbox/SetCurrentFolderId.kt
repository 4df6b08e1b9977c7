/*
 * Sets the inbox's folder; a value equal to the current one leaves StateFlow collectors
 * unnotified.
 */
package pl.wp.pocztao2.domain.inbox

import javax.inject.Inject
import pl.wp.domain.data.model.listing.TypedFolderId

class SetCurrentFolderId @Inject constructor(
    private val store: CurrentFolderIdStore,
) {
    operator fun invoke(folderId: TypedFolderId) {
        store.folderId.value = folderId
    }
}
