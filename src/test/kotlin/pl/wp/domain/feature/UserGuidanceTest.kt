package pl.wp.domain.feature

import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test
import pl.wp.domain.TestClock
import pl.wp.domain.data.ListingOnboardingDao
import pl.wp.domain.data.LocationStatisticsDao
import pl.wp.domain.data.OnboardingsDao
import pl.wp.domain.data.OnboardingsDao.Onboarding
import pl.wp.domain.data.model.TimestampMillis
import pl.wp.domain.feature.user_guidance.IsGuidanceCollidingImpl
import pl.wp.domain.feature.user_guidance.IsGuidanceColliding.Guidance.Screen
import pl.wp.domain.feature.user_guidance.onboarding.listing.ShouldShowListingOnboardingImpl
import pl.wp.domain.feature.user_guidance.onboarding.location.SetLocationOnboardingSeenImpl
import pl.wp.domain.feature.user_guidance.onboarding.location.ShouldShowLocationOnboardingImpl

class UserGuidanceTest {

    private val clock = TestClock(100_000_000)

    private val locationStatistics = object : LocationStatisticsDao {
        override suspend fun isLocationStatisticsEnabled() = true
        override suspend fun shouldShowOnboarding() = true
    }

    private inner class Onboardings : OnboardingsDao, ListingOnboardingDao {
        val seen = mutableMapOf<Onboarding, TimestampMillis>()
        var listingPending = true
        override suspend fun cleanUp() {}
        override suspend fun getSeenTimestamp(onboarding: Onboarding) = seen[onboarding]
        override suspend fun markAsSeen(onboarding: Onboarding) {
            seen[onboarding] = TimestampMillis(clock.now)
        }
        override suspend fun shouldShowOnboarding() = listingPending
    }

    @Test
    fun thePendingListingOnboardingHoldsBackTheLocationOneOnTheMainScreen() = runTest {
        val dao = Onboardings()
        val colliding = IsGuidanceCollidingImpl(clock, dao, locationStatistics, dao)
        val listing = ShouldShowListingOnboardingImpl(dao, dao, colliding)
        val location = ShouldShowLocationOnboardingImpl(locationStatistics, dao, colliding)

        assertEquals(true, listing.shouldShow())
        assertEquals(false, location.shouldShow(Screen.MAIN))
        assertEquals(true, location.shouldShow(Screen.LOGIN))

        dao.markAsSeen(Onboarding.LISTING)
        dao.listingPending = false
        assertEquals(false, listing.shouldShow())
        assertEquals(true, location.shouldShow(Screen.MAIN))

        SetLocationOnboardingSeenImpl(dao).setSeen()
        assertEquals(false, location.shouldShow(Screen.MAIN))
    }
}
