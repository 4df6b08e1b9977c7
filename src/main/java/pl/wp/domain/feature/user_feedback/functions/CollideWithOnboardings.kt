/*
 * Decides whether user feedback would clash with onboardings. It returns true as soon as the
 * listing onboarding, the location onboarding for the main screen or the flashcard onboarding
 * should show. Otherwise it returns true only if some onboarding was seen within the buffer
 * window.
 */
package pl.wp.domain.feature.user_feedback.functions

import pl.wp.domain.data.OnboardingsDao
import pl.wp.domain.feature.user_guidance.IsGuidanceColliding
import pl.wp.domain.feature.user_guidance.onboarding.flashcard.ShouldShowFlashcardOnboarding
import pl.wp.domain.feature.user_guidance.onboarding.listing.ShouldShowListingOnboarding
import pl.wp.domain.feature.user_guidance.onboarding.location.ShouldShowLocationOnboarding

class CollideWithOnboardings
constructor(
  private val onboardingsDao: OnboardingsDao,
  private val shouldShowListingOnboarding: ShouldShowListingOnboarding,
  private val shouldShowLocationOnboarding: ShouldShowLocationOnboarding,
  private val shouldShowFlashcardOnboarding: ShouldShowFlashcardOnboarding,
  private val isInBufferTime: IsInBufferTime,
) {
  // An onboarding with no seen timestamp counts as false here, so never-seen onboardings alone
  // never cause a collision.
  private suspend fun anyOnboardingSeenInBufferTime() =
    OnboardingsDao.Onboarding.entries.any { onboarding ->
      onboardingsDao.getSeenTimestamp(onboarding)?.value?.let(isInBufferTime::isWithinBufferTime) ?: false
    }

  // Checks run in order and stop at the first true, so later checks are skipped.
  suspend fun isColliding(): Boolean {
    if (shouldShowListingOnboarding.shouldShow()) {
      return true
    }

    if (shouldShowLocationOnboarding.shouldShow(IsGuidanceColliding.Guidance.Screen.MAIN)) {
      return true
    }

    if (shouldShowFlashcardOnboarding.shouldShow()) {
      return true
    }

    return anyOnboardingSeenInBufferTime()
  }
}
