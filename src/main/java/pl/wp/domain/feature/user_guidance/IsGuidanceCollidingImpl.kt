/*
 * Decides whether a piece of guidance would clash with a pending listing or location onboarding.
 * An onboarding is pending when it was never seen or was seen within 24 hours, and its own DAO
 * still wants it shown. Listing is checked before location, and guidance that is that same
 * onboarding is let through.
 */
package pl.wp.domain.feature.user_guidance

import kotlin.time.Duration.Companion.hours
import pl.wp.domain.data.ListingOnboardingDao
import pl.wp.domain.data.LocationStatisticsDao
import pl.wp.domain.data.OnboardingsDao
import pl.wp.domain.feature.user_guidance.IsGuidanceColliding.Guidance
import pl.wp.domain.system.clock.Clock

class IsGuidanceCollidingImpl
constructor(
  private val clock: Clock,
  private val onboardingsDao: OnboardingsDao,
  private val locationStatisticsDao: LocationStatisticsDao,
  private val listingOnboardingDao: ListingOnboardingDao,
) : IsGuidanceColliding {
  private val bufferTime = 24.hours.inWholeMilliseconds

  override suspend fun isColliding(guidance: Guidance): Boolean {
    // Guidance on the message and login screens is never treated as colliding.
    if (guidance.screen == Guidance.Screen.MESSAGE || guidance.screen == Guidance.Screen.LOGIN) {
      return false
    }

    // When the listing onboarding is pending, only the listing onboarding guidance passes;
    // location is then not checked.
    if (isCollidingWithListing()) {
      return !guidance.isListingOnboarding()
    }

    if (isCollidingWithLocation()) {
      return !guidance.isLocationOnboarding()
    }

    return false
  }

  // Inclusive bound: if a timestamp was seen at t and the time is now t + 86,400,000, the result
  // is still true.
  private fun isWithinBufferTime(timestamp: Long): Boolean = timestamp + bufferTime >= clock.currentTimeMillis()

  // An onboarding that has never been seen also counts as colliding.
  private suspend fun isCollidingWith(onboarding: OnboardingsDao.Onboarding): Boolean =
    onboardingsDao.getSeenTimestamp(onboarding)?.value?.let { onbardingTimestamp ->
      isWithinBufferTime(onbardingTimestamp)
    } ?: true

  // The seen-time check runs first, so the DAO is asked only when the onboarding is unseen or
  // recent.
  private suspend fun isCollidingWithListing(): Boolean {
    if (!isCollidingWith(OnboardingsDao.Onboarding.LISTING)) {
      return false
    }

    return listingOnboardingDao.shouldShowOnboarding()
  }

  private suspend fun isCollidingWithLocation(): Boolean {
    if (!isCollidingWith(OnboardingsDao.Onboarding.LOCATION)) {
      return false
    }

    return locationStatisticsDao.shouldShowOnboarding()
  }

  private fun Guidance.isListingOnboarding(): Boolean =
    type == Guidance.Type.ONBOARDING && campaign == Guidance.Campaign.Listing

  private fun Guidance.isLocationOnboarding(): Boolean =
    type == Guidance.Type.ONBOARDING && campaign == Guidance.Campaign.Location
}
