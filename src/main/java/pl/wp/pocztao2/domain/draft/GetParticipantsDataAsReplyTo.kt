package pl.wp.pocztao2.domain.draft

import pl.wp.pocztao2.data.model.pojo.MessageParticipant
import pl.wp.pocztao2.data.model.pojo.messages.IMessage
import pl.wp.pocztao2.domain.draft.model.MessageParticipantData
import javax.inject.Inject

/**
 * GetParticipantsDataAsReplyTo initializes receivers list of a reply draft
 *
 */
class GetParticipantsDataAsReplyTo @Inject constructor(
    private val getUserParticipant: GetUserParticipant,
    private val getParticipantsDataForReply: GetParticipantsDataForReply
) {
    /**
     * Replies go to replyTo if it still has a participant after filtering, otherwise from, then
     * to. Example: on a message the user sent, from holds only the user and filters to empty, so
     * to is used when replyTo is empty or null. A null message, or all three lists empty, gives an
     * empty list. If no participant matches a user alias, the email is null and nobody is
     * excluded.
     */
    fun getReplyParticipants(
        message: IMessage?
    ): List<MessageParticipantData> =
        message
            ?.let { m ->
                getReplyToParticipants(
                    m,
                    m.replyTo,
                    m.from,
                    m.to
                )
            }
            ?: emptyList()

    /**
     * method finds the participant of the message matching a user alias and goes through the lists
     * replyTo, from, and to in the order they appear as arguments; `from` and `to` are needed
     * because the message can be originated by the alias user.
     * Each list is filtered so that it holds no invalid participant and no participant with the
     * user's email; the first list that is not empty afterwards is returned.
     * If no such list is found, the method returns null.
     *
     * @param message message whose participants are searched for the user
     * @param lists lists of participants
     * @return first non-empty filtered list, or null
     */
    private fun getReplyToParticipants(
        message: IMessage,
        vararg lists: List<MessageParticipant?>?
    ): List<MessageParticipantData>? =
        getUserParticipant.findUserParticipant(message)?.email.let { replierEmail ->
            lists.asSequence().mapNotNull { list ->
                list
                    ?.filterParticipantsForReply(replierEmail)
            }.firstOrNull()
    }


    /**
     * method filters a list of participants and return a list of those participants, that would actually receive
     * the message, when replying to provided participants.
     *
     * @param emailAlias:  user alias in the provided list
     *
     * @return List<MessageParticipantData> of actual message recipients from the provided list
     *
     * Note. Returns null if no participant remains after filtering.
     */
    private fun List<MessageParticipant?>.filterParticipantsForReply(
        emailAlias: String?
    ): List<MessageParticipantData>? =
        getParticipantsDataForReply
            .getParticipantsForReply(this, emailAlias)
            .takeIf { it.isNotEmpty() }

}
