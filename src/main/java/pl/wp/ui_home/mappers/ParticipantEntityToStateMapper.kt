/*
 * Maps a domain participant to its home screen form: the current user becomes a fixed marker, and
 * anyone else becomes a regular participant with a display name.
 */
package pl.wp.ui_home.mappers

import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.data.model.listing.MessageParticipant
import pl.wp.domain.data.model.listing.Participant
import pl.wp.domain.data.model.listing.UserParticipant
import pl.wp.ui_home.HomeState

internal class ParticipantEntityToStateMapper : BaseMapper<Participant, HomeState.Participants.Participant>() {
    override fun map(data: Participant): HomeState.Participants.Participant = when (data) {
        UserParticipant -> HomeState.Participants.UserParticipant
        is MessageParticipant -> HomeState.Participants.RegularParticipant(data.getDisplayName())
    }

    /**
     * A null, empty or whitespace-only name falls back to the email.
     */
    private fun MessageParticipant.getDisplayName(): String = name.takeUnless { it.isNullOrBlank() } ?: email
}
