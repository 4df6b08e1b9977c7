/*
 * Removes old onboarding records by delegating the whole clean-up to OnboardingsDao.
 */
package pl.wp.domain.feature.migration

import pl.wp.domain.data.OnboardingsDao

class CleanUpOldOnboardingsImpl(
    private val onboardingsDao: OnboardingsDao,
) : CleanUpOldOnboardings {

    override suspend fun cleanUp() {
        onboardingsDao.cleanUp()
    }
}
