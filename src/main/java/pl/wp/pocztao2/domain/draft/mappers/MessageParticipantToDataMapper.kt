/*
 * Turns a message participant into draft participant data, dropping one whose address is null,
 * empty or only whitespace: an address of "  " maps to null.
 */
package pl.wp.pocztao2.domain.draft.mappers

import javax.inject.Inject
import pl.wp.pocztao2.data.model.pojo.MessageParticipant
import pl.wp.pocztao2.domain.draft.model.MessageParticipantData

class MessageParticipantToDataMapper @Inject constructor() {

    /** Null for a participant without an address. */
    fun map(participant: MessageParticipant): MessageParticipantData? =
        participant.email
            ?.takeIf { it.isNotBlank() }
            ?.let { MessageParticipantData(email = it, name = participant.name) }
}
