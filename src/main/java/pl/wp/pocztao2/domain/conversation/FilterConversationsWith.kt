/*
 * Narrows a listing to real conversations that involve a given email address as a sender or a
 * recipient.
 */
package pl.wp.pocztao2.domain.conversation

import pl.wp.pocztao2.data.model.pojo.IListingObject
import pl.wp.pocztao2.data.model.pojo.MessageParticipant

class FilterConversationsWith {
    /**
     * A null list gives false. A null participant has a null email, which never equals the
     * non-null target.
     */
    private fun hasConversationWithParticipant(
        participants: List<MessageParticipant?>?,
        targetEmail: String,
    ) =
        participants
            ?.any { participantToCheck ->
                participantToCheck?.email.equals(targetEmail, ignoreCase = true)
            }
            ?: false

    fun filterByEmail(
        conversations: List<IListingObject?>,
        targetEmail: String,
    ) =
        conversations
            .filterNotNull()
            .filter { !it.isSegregator }
            .filter { conversation ->
                hasConversationWithParticipant(conversation.from, targetEmail) ||
                    hasConversationWithParticipant(conversation.to, targetEmail)
            }
}
