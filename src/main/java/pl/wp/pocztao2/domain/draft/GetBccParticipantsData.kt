/*
 * Builds the Bcc list for a new draft from the source message: only a reply-to-all draft copies
 * Bcc participants, each mapped to draft data, while every other context gets an empty list.
 */
package pl.wp.pocztao2.domain.draft

import dagger.Lazy
import pl.wp.pocztao2.data.daoframework.dao.draft.helpers.DraftEditContext
import pl.wp.pocztao2.data.model.pojo.messages.IMessage
import pl.wp.pocztao2.domain.draft.mappers.MessageParticipantToDataMapper
import pl.wp.pocztao2.domain.draft.model.MessageParticipantData
import javax.inject.Inject

/**
 * GetBccParticipantsData Bcc participants must be copied when answering to all.
 * For other context they should stay empty.
 *
 */
class GetBccParticipantsData @Inject constructor(
    private val participantMapper: Lazy<MessageParticipantToDataMapper>
) {
    fun getBccParticipants(
        message: IMessage?,
        draftContextType: DraftEditContext
    ): List<MessageParticipantData> =
        if (draftContextType == DraftEditContext.NEW_DRAFT_AS_A_REPLY_TO_ALL) {
            // A null message or null bcc list gives an empty list; participants the mapper returns
            // null for are left out, and the mapper is only obtained through Lazy here.
            message
                ?.bcc
                ?.mapNotNull { participantMapper.get().map(it) }
                ?: emptyList()
        } else {
            emptyList()
        }
}
