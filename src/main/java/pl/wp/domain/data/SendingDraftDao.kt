package pl.wp.domain.data

import kotlinx.coroutines.flow.Flow
import pl.wp.domain.data.model.listing.SendingDraft

/**
 * Access to the drafts that are being sent (the outbox).
 */
interface SendingDraftDao {
    fun observeSendingDrafts(email: String): Flow<List<SendingDraft>>
}
