package pl.wp.domain.feature.listing.data

import pl.wp.domain.data.model.Flashcard

/**
 * aliases is a Set of addresses, so duplicates collapse; flashcard statuses are keyed by type.
 */
data class UserSettings(
    val email: String,
    val aliases: Set<String>,
    val flashcardsStatus: Map<Flashcard.Type, Boolean>,
)
