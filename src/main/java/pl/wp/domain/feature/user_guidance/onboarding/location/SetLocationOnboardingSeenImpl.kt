/*
 * Records the location onboarding as seen by passing its key to the onboardings store.
 */
package pl.wp.domain.feature.user_guidance.onboarding.location

import pl.wp.domain.data.OnboardingsDao

internal class SetLocationOnboardingSeenImpl(
    private val onboardingsDao: OnboardingsDao,
) : SetLocationOnboardingSeen {

    override suspend fun setSeen() {
        onboardingsDao.markAsSeen(OnboardingsDao.Onboarding.LOCATION)
    }
}
