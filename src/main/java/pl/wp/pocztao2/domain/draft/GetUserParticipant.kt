package pl.wp.pocztao2.domain.draft

import pl.wp.pocztao2.data.model.pojo.MessageParticipant
import pl.wp.pocztao2.data.model.pojo.messages.IMessage
import pl.wp.pocztao2.domain.alias.GetParticipantMatchingUserAlias
import javax.inject.Inject

/**
 * GetUserParticipant Find user participant in message
 *
 */
class GetUserParticipant @Inject constructor(
    private val getParticipantMatchingUserAlias: GetParticipantMatchingUserAlias
) {

    fun findUserParticipant(
        message: IMessage?
    ): MessageParticipant? = message?.let {
        // Bcc and cc are searched too, so the user is found even when they were only copied. Null
        // lists are skipped, and the set drops repeated participants.
        getParticipantMatchingUserAlias.findMatchingParticipant(
            participants = it.getAllParticipants()
        )
    }

    /**
     * Method collects the from, to, bcc and cc participants of the message into one set
     */
    private fun IMessage?.getAllParticipants(): Set<MessageParticipant>? = this?.let { message ->
        listOfNotNull(
            message.from,
            message.to,
            message.bcc,
            message.cc
        ).flatten()
            .toSet()
    }
}
