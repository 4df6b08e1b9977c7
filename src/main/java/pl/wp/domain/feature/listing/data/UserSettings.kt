package pl.wp.domain.feature.listing.data

/**
 * aliases is a Set, so duplicates collapse; flashcard statuses are keyed by Int.
 */
data class UserSettings(
    val email: String,
    val aliases: Set<Alias>,
    val flashcardsStatus: Map<Int, Flashcard.Status>,
)
