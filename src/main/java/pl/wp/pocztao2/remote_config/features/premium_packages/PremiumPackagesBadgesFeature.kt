/*
 * Serializable feature holding an enabled flag plus badge entries decoded from remote
 * configuration JSON.
 */
package pl.wp.pocztao2.remote_config.features.premium_packages

import kotlinx.serialization.Serializable
import pl.wp.pocztao2.remote_config.base.Feature

@Serializable
data class PremiumPackagesBadgesFeature(
    override val enabled: Boolean,
    val badges: List<PremiumPackageBadges>
) : Feature {
    /**
     * packageId is required, and absent badge fields decode as null.
     */
    @Serializable
    data class PremiumPackageBadges(
        val topBadge: String? = null,
        val bottomBadge: String? = null,
        val packageId: String,
    )
}
