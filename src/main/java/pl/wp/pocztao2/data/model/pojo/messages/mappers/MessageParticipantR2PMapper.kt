/*
 * Copies a stored participant's name and email into a new MessageParticipant.
 */
package pl.wp.pocztao2.data.model.pojo.messages.mappers

import pl.wp.data.message.local.MessageParticipantLocalDto
import pl.wp.pocztao2.data.base.Mapper
import pl.wp.pocztao2.data.model.pojo.MessageParticipant

class MessageParticipantR2PMapper : Mapper<MessageParticipantLocalDto, MessageParticipant> {
    override fun map(from: MessageParticipantLocalDto): MessageParticipant =
        MessageParticipant().apply {
            name = from.name
            email = from.email
        }
}
