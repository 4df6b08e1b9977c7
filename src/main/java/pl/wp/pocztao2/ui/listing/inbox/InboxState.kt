/*
 * Inbox screen state; folderId stays null until a folder id arrives.
 */
package pl.wp.pocztao2.ui.listing.inbox

import com.airbnb.mvrx.MavericksState
import pl.wp.domain.data.model.listing.TypedFolderId

data class InboxState(
    val folderId: TypedFolderId? = null,
) : MavericksState
