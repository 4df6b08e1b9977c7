package pl.wp.pocztao2.ui.listing.base

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.pocztao2.commons.eventmanager.IEventManager

/**
 * A move of one conversation to another folder, asked for on the conversation screen and carried
 * out by the screen it returns to (the listing, with its undo, or the search).
 */
data class ConversationOperation(
    val conversationId: String,
    val targetFolderId: FolderIdentifier,
) {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface EventManagerEntryPoint {
        fun getEventManager(): IEventManager
    }
}
