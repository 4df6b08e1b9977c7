package pl.wp.domain.feature.composer

import pl.wp.domain.data.model.Draft

/**
 * Get the newest [Draft] of a conversation.
 */
interface GetNewestDraftByConversationId {

    /**
     * Get the newest [Draft] in [id].
     */
    suspend fun getNewestDraft(id: String): Draft?
}
