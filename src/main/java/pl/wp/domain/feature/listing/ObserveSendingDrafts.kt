package pl.wp.domain.feature.listing

import kotlinx.coroutines.flow.Flow
import pl.wp.domain.data.model.listing.SendingDraftItem

interface ObserveSendingDrafts {

    /**
     * Emits the drafts of the logged user that are being sent.
     */
    operator fun invoke(): Flow<List<SendingDraftItem>>
}
