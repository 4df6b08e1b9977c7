/*
 * Single flag deciding whether the premium screen should be available.
 */
package pl.wp.domain.data.model

data class PremiumFeatureConfig(
    val shouldPremiumScreenBeAvailable: Boolean,
)
