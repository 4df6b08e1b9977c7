package pl.wp.domain.feature.user_guidance.onboarding.flashcard

import pl.wp.domain.data.OnboardingsDao
import pl.wp.domain.data.OnboardingsDao.Onboarding
import pl.wp.domain.feature.settings.GetFlashcardsOptions

/**
 * As the listing and location onboardings: due while it was never seen, and the user's invoice
 * flashcards are on.
 */
class ShouldShowFlashcardOnboardingImpl(
    private val onboardingsDao: OnboardingsDao,
    private val getFlashcardsOptions: GetFlashcardsOptions,
) : ShouldShowFlashcardOnboarding {

    override suspend fun shouldShow(): Boolean =
        onboardingsDao.getSeenTimestamp(Onboarding.FLASHCARDS) == null && getFlashcardsOptions().invoiceEnabled
}
