/*
 * The listing onboarding's remote config feature: only whether it is on.
 */
package pl.wp.pocztao2.remote_config.features.onboarding

import pl.wp.pocztao2.remote_config.base.Feature

data class ListingOnboardingFeature(override val enabled: Boolean) : Feature
