package pl.wp.pocztao2.domain.inbox

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import pl.wp.domain.data.model.listing.TypedFolderId

/**
 * The folder the inbox shows, shared by the screens that read or change it; null until one is
 * chosen, which stands for the main folder.
 */
@Singleton
class CurrentFolderIdStore @Inject constructor() {
    val folderId = MutableStateFlow<TypedFolderId?>(null)
}
