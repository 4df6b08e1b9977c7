/*
 * Builds the recipients of a reply-to-all draft: the source message's to, replyTo and from lists
 * are joined in that order, the user's own participant is found among all message participants,
 * and GetParticipantsDataForReply removes that email, invalid and duplicate entries before
 * mapping.
 */
package pl.wp.pocztao2.domain.draft

import pl.wp.pocztao2.data.model.pojo.MessageParticipant
import pl.wp.pocztao2.data.model.pojo.messages.IMessage
import pl.wp.pocztao2.domain.draft.model.MessageParticipantData
import javax.inject.Inject

/**
 * GetParticipantsDataAsReplyToAll Message participants of a 'reply to all' draft:
 * all valid participants of the message except the user
 *
 */
class GetParticipantsDataAsReplyToAll @Inject constructor(
    private val getUserParticipant: GetUserParticipant,
    private val getParticipantsDataForReply: GetParticipantsDataForReply
) {
    /**
     * Null lists are skipped when joining, e.g. to=[a], replyTo=null, from=[b] gives [a, b].
     */
    fun getReplyToAllParticipants(
        message: IMessage?
    ): List<MessageParticipantData> =
        message
            ?.let { m ->
                concatParticipantLists(
                    *arrayOf(
                        m.to,
                        m.replyTo,
                        m.from
                    )
                )
                .let {
                    // If no participant matches the user, the alias passed on is null and only
                    // invalid and duplicate participants are removed.
                    getUserParticipant
                        .findUserParticipant(m)
                        .let { participant ->
                            getParticipantsDataForReply.getParticipantsForReply(it, participant?.email)
                        }
                }
            }
            ?: emptyList()

    /**
     * Method creates one list from provided lists
     */
    private fun concatParticipantLists(
        vararg lists: List<MessageParticipant>?
    ): List<MessageParticipant> = lists.filterNotNull().flatten()
}
