/*
 * Picks the receivers of a new draft by its edit context: a reply asks
 * GetParticipantsDataAsReplyTo, a reply to all asks GetParticipantsDataAsReplyToAll, and every
 * other context, forward included, starts with no receivers.
 */
package pl.wp.pocztao2.domain.draft

import dagger.Lazy
import pl.wp.pocztao2.data.daoframework.dao.draft.helpers.DraftEditContext
import pl.wp.pocztao2.data.model.pojo.messages.IMessage
import pl.wp.pocztao2.domain.draft.model.MessageParticipantData
import javax.inject.Inject

/**
 * GetReceiversData Initializes receivers field in draft
 *
 */
class GetReceiversData @Inject constructor(
    private val participantsAsReplyTo: Lazy<GetParticipantsDataAsReplyTo>,
    private val participantsAsReplyToAll: Lazy<GetParticipantsDataAsReplyToAll>
) {
    /**
     * Each helper is fetched through Lazy only inside its branch, so neither is obtained for
     * contexts that need no receivers.
     */
    fun getReceivers(
        message: IMessage?,
        draftContextType: DraftEditContext
    ): List<MessageParticipantData> = when (draftContextType) {
        DraftEditContext.NEW_DRAFT_AS_A_REPLY -> {
            participantsAsReplyTo.get().getReplyParticipants(message)
        }
        DraftEditContext.NEW_DRAFT_AS_A_REPLY_TO_ALL -> {
            participantsAsReplyToAll.get().getReplyToAllParticipants(message)
        }
        else -> emptyList()
    }
}
