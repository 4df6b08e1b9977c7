/*
 * Builds a new listing onboarding feature on each get() from the config flag
 * ListingOnboarding_enabled.
 */
package pl.wp.pocztao2.remote_config.features.onboarding

import pl.wp.pocztao2.remote_config.base.Config
import pl.wp.pocztao2.remote_config.base.FeatureProvider

class ListingOnboardingFeatureProvider(private val config: Config) : FeatureProvider<ListingOnboardingFeature> {

    /**
     * Reads under the lock on Config's class.
     */
    override fun get() = synchronized(Config::class) {
        ListingOnboardingFeature(enabled = config.getBoolean("ListingOnboarding_enabled"))
    }
}
