package pl.wp.data.onboarding.local

import pl.wp.data.base.data_store.TimestampLocalRepository

/**
 * Keeps when the user saw the location onboarding.
 */
interface LocationOnboardingLocalRepository : TimestampLocalRepository
