package pl.wp.pocztao2.domain.inbox

import javax.inject.Inject

/**
 * The older name under which DialogChangeFolder's generated injector asks for the current folder;
 * the dialog reads it through GetCurrentFolderId.
 */
class GetCurrentInboxLabelId @Inject constructor(
    private val getCurrentFolderId: GetCurrentFolderId,
)
