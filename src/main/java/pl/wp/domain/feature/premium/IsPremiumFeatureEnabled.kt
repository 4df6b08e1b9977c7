package pl.wp.domain.feature.premium

/**
 * Whether the premium offer is available in the app.
 */
interface IsPremiumFeatureEnabled {
    suspend operator fun invoke(): Boolean
}
