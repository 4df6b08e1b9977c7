package pl.wp.data.onboarding

import pl.wp.domain.data.ListingOnboardingDao
import pl.wp.pocztao2.remote_config.RemoteConfig
import pl.wp.pocztao2.remote_config.features.onboarding.ListingOnboardingFeature

/**
 * The listing onboarding is shown while the app's remote configuration has it on.
 */
internal class ListingOnboardingDaoImpl(
    private val remoteConfig: RemoteConfig
) : ListingOnboardingDao {

    override suspend fun shouldShowOnboarding(): Boolean =
        remoteConfig.getFeature(ListingOnboardingFeature::class).enabled
}
