/*
 * Exposes a flow of sending drafts for one email account. Each emission of the local draft
 * repository is reduced to its draft values, mapped to SendingDraft, and any error is passed
 * through mapErrors with the data error mapper.
 */
package pl.wp.data.sending_draft

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pl.wp.data.base.exceptions.ThrowableToBaseDataExceptionMapper
import pl.wp.data.base.exceptions.mapErrors
import pl.wp.data.draft.local.DraftLocalRepository
import pl.wp.data.sending_draft.mappers.SendingDraftLocalToEntityMapper
import pl.wp.domain.data.SendingDraftDao
import pl.wp.domain.data.model.listing.SendingDraft

internal class SendingDraftDaoImpl(
    private val draftLocalRepository: DraftLocalRepository,
    private val sendingDraftMapper: SendingDraftLocalToEntityMapper,
    private val errorMapper: ThrowableToBaseDataExceptionMapper
) : SendingDraftDao {

    override fun observeSendingDrafts(email: String): Flow<List<SendingDraft>> =
        draftLocalRepository.observeDraftMessages(email)
            .map { draftList -> draftList.mapNotNull { it.draftValue } }
            .map(sendingDraftMapper::mapAll)
            .mapErrors(errorMapper)
}
