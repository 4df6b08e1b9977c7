/*
 * Records when each onboarding was seen and reads that time back. Each onboarding type maps to its
 * own timestamp store. Marking an onboarding as seen writes the clock's current millis to that
 * type's store. Reading returns the stored value wrapped in TimestampMillis, or null if it was
 * never set. cleanUp is passed to a separate repository; the implementation shown removes a fixed
 * list of boolean flags and not these timestamps.
 */
package pl.wp.data.onboarding

import pl.wp.data.base.data_store.TimestampLocalRepository
import pl.wp.data.onboarding.local.CleanUpOnboardingLocalRepository
import pl.wp.data.onboarding.local.FlashcardOnboardingLocalRepository
import pl.wp.data.onboarding.local.ListingOnboardingLocalRepository
import pl.wp.data.onboarding.local.LocationOnboardingLocalRepository
import pl.wp.domain.data.OnboardingsDao
import pl.wp.domain.data.model.TimestampMillis
import pl.wp.domain.system.clock.Clock

class OnboardingsDaoImpl(
    private val clock: Clock,
    private val flashcardLocalRepository: FlashcardOnboardingLocalRepository,
    private val locationOnboardingLocalRepository: LocationOnboardingLocalRepository,
    private val listingOnboardingLocalRepository: ListingOnboardingLocalRepository,
    private val cleanUpOnboardingLocalRepository: CleanUpOnboardingLocalRepository,
) : OnboardingsDao {

    override suspend fun cleanUp() {
        cleanUpOnboardingLocalRepository.cleanUp()
    }

    override suspend fun getSeenTimestamp(type: OnboardingsDao.Onboarding): TimestampMillis? {
        // A missing timestamp stays null rather than becoming a zero TimestampMillis.
        return fetchTimestamp(type)?.let { TimestampMillis(it) }
    }

    override suspend fun markAsSeen(type: OnboardingsDao.Onboarding) {
        // The time is read at the moment of the call, so calling this again overwrites the earlier
        // timestamp.
        val now = clock.currentTimeMillis()
        repositoryFor(type).setTimestamp(now)
    }

    /**
     * Because this when is an expression, it must cover every Onboarding constant. Adding a type
     * therefore needs a new branch and a store here.
     */
    private fun repositoryFor(type: OnboardingsDao.Onboarding): TimestampLocalRepository =
        when (type) {
            OnboardingsDao.Onboarding.LOCATION -> locationOnboardingLocalRepository
            OnboardingsDao.Onboarding.FLASHCARDS -> flashcardLocalRepository
            OnboardingsDao.Onboarding.LISTING -> listingOnboardingLocalRepository
        }

    private suspend fun fetchTimestamp(type: OnboardingsDao.Onboarding): Long? =
        repositoryFor(type).getTimestamp()
}
