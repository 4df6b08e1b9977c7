/*
 * Picks the main folder from the current binders mode: Classic maps to RECEIVED and Simplified
 * maps to SIMPLIFIED_MAIN.
 */
package pl.wp.domain.feature.folders

import kotlinx.coroutines.flow.first

import pl.wp.domain.data.model.BindersMode
import pl.wp.domain.data.model.MainFolderIdentifier
import pl.wp.domain.feature.settings.binders.ObserveBindersMode

class GetCurrentMainFolderIdImpl(
    private val observeBindersMode: ObserveBindersMode,
) : GetCurrentMainFolderId {

    override suspend fun getMainFolderId(): MainFolderIdentifier {
        // Only the first emitted mode is taken, so the result reflects that moment and later mode
        // changes are ignored.
        return when (observeBindersMode.observe().first()) {
            is BindersMode.Classic -> MainFolderIdentifier.RECEIVED
            is BindersMode.Simplified -> MainFolderIdentifier.SIMPLIFIED_MAIN
        }
    }
}
