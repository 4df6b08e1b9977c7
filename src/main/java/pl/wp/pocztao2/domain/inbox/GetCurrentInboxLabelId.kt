package pl.wp.pocztao2.domain.inbox

import javax.inject.Inject

/**
 * Named by DialogChangeFolder's generated injector, from an older version of the dialog; the
 * dialog now reads the current folder through GetCurrentFolderId, so nothing calls it.
 */
class GetCurrentInboxLabelId @Inject constructor()
