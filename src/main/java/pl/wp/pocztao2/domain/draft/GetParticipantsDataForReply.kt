/*
 * Turns a raw participant list into draft recipients: nulls, entries with an empty email and
 * entries equal to the alias ignoring case are removed, duplicates collapsed, then each is mapped
 * to draft data.
 */
package pl.wp.pocztao2.domain.draft

import dagger.Lazy
import pl.wp.pocztao2.data.model.pojo.MessageParticipant
import pl.wp.pocztao2.domain.draft.mappers.MessageParticipantToDataMapper
import pl.wp.pocztao2.domain.draft.model.MessageParticipantData
import javax.inject.Inject

/**
 * GetParticipantsDataForReply Filters and maps participant lists for responding
 *
 */
class GetParticipantsDataForReply @Inject constructor(
    private val filterValidParticipants: FilterValidParticipantsExcept,
    private val participantMapper: Lazy<MessageParticipantToDataMapper>
) {
    /**
     * distinct relies on MessageParticipant's equals and runs before mapping; the mapper is only
     * obtained through Lazy here, and null mapping results are dropped.
     */
    fun getParticipantsForReply(
        participants: List<MessageParticipant?>,
        emailAlias: String?
    ): List<MessageParticipantData> = filterValidParticipants
        .filterValidParticipants(participants, emailAlias)
        .distinct()
        .mapNotNull { participantMapper.get().map(it) }
}
