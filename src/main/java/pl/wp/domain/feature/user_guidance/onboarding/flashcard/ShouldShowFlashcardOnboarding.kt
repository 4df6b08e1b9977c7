package pl.wp.domain.feature.user_guidance.onboarding.flashcard

/**
 * Whether the flashcard onboarding is to be shown now.
 */
interface ShouldShowFlashcardOnboarding {
    suspend fun shouldShow(): Boolean
}
