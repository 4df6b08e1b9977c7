package pl.wp.domain.data.model.listing

/**
 * A participant of a conversation: the user or someone else.
 */
sealed interface Participant
