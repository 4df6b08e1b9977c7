/*
 * Checks how the listing and location onboardings take turns on the main screen. The real
 * onboarding DAO stores seen marks in the Robolectric global DataStore under a fixed clock. The
 * listing DAO reads a mutable flag, so the test can switch the listing onboarding from pending to
 * done partway through. The location statistics DAO always answers true. Both shouldShow checks go
 * through one IsGuidanceCollidingImpl built on the same DAO and flag, so a change made in the test
 * reaches every check at once.
 */
package pl.wp.domain.feature

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.wp.data.base.data_store.ProvideGlobalDataStore
import pl.wp.data.onboarding.OnboardingsDaoImpl
import pl.wp.data.onboarding.local.CleanUpOnboardingLocalRepositoryImpl
import pl.wp.data.onboarding.local.FlashcardOnboardingLocalRepositoryImpl
import pl.wp.data.onboarding.local.ListingOnboardingLocalRepositoryImpl
import pl.wp.data.onboarding.local.LocationOnboardingLocalRepositoryImpl
import pl.wp.domain.TestClock
import pl.wp.domain.data.ListingOnboardingDao
import pl.wp.domain.data.LocationStatisticsDao
import pl.wp.domain.data.OnboardingsDao.Onboarding
import pl.wp.domain.feature.user_guidance.IsGuidanceCollidingImpl
import pl.wp.domain.feature.user_guidance.IsGuidanceColliding.Guidance.Screen
import pl.wp.domain.feature.user_guidance.onboarding.listing.ShouldShowListingOnboardingImpl
import pl.wp.domain.feature.user_guidance.onboarding.location.SetLocationOnboardingSeenImpl
import pl.wp.domain.feature.user_guidance.onboarding.location.ShouldShowLocationOnboardingImpl

/** Onboardings that take turns, with their seen-times in the data layer's global store. */
@RunWith(RobolectricTestRunner::class)
class UserGuidanceTest {

    /**
     * One fixed time is handed to both the DAO and the collision check, so seen-times are written
     * and compared at the same instant.
     */
    private val clock = TestClock(100_000_000)
    /**
     * All four local repositories are built on the same global store.
     */
    private val onboardings = ProvideGlobalDataStore(ApplicationProvider.getApplicationContext()).let { store ->
        OnboardingsDaoImpl(
            clock,
            FlashcardOnboardingLocalRepositoryImpl(store),
            LocationOnboardingLocalRepositoryImpl(store),
            ListingOnboardingLocalRepositoryImpl(store),
            CleanUpOnboardingLocalRepositoryImpl(store),
        )
    }

    // No implementation of the listing one is in the build; the location one's fetches the remote
    // config from Firebase's server, which can't be had.
    private var listingPending = true
    /**
     * Reads listingPending on every call, so flipping the flag takes effect without rebuilding any
     * object.
     */
    private val listingOnboarding = object : ListingOnboardingDao {
        override suspend fun shouldShowOnboarding() = listingPending
    }
    /**
     * Statistics are on and the location onboarding is wanted. So whenever location answers false,
     * the cause is either the collision check or its own seen mark.
     */
    private val locationStatistics = object : LocationStatisticsDao {
        override suspend fun isLocationStatisticsEnabled() = true
        override suspend fun shouldShowOnboarding() = true
    }

    @Test
    fun thePendingListingOnboardingHoldsBackTheLocationOneOnTheMainScreen() = runBlocking {
        // One collision check, shared by both onboardings below.
        val colliding = IsGuidanceCollidingImpl(clock, onboardings, locationStatistics, listingOnboarding)
        val listing = ShouldShowListingOnboardingImpl(listingOnboarding, onboardings, colliding)
        val location = ShouldShowLocationOnboardingImpl(locationStatistics, onboardings, colliding)

        assertEquals(true, listing.shouldShow())
        // On MAIN the pending listing onboarding holds location back. On LOGIN nothing collides,
        // so location shows.
        assertEquals(false, location.shouldShow(Screen.MAIN))
        assertEquals(true, location.shouldShow(Screen.LOGIN))

        // Marks the listing onboarding as seen and clears the pending flag before the next checks.
        onboardings.markAsSeen(Onboarding.LISTING)
        listingPending = false
        assertEquals(false, listing.shouldShow())
        assertEquals(true, location.shouldShow(Screen.MAIN))

        // Once location is marked seen it stays off, even though nothing collides any more.
        SetLocationOnboardingSeenImpl(onboardings).setSeen()
        assertEquals(false, location.shouldShow(Screen.MAIN))
    }
}
