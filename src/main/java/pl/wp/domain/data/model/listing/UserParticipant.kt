package pl.wp.domain.data.model.listing

/**
 * The logged user as a participant, matched by any of the user's aliases.
 */
data object UserParticipant : Participant
