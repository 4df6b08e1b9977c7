package pl.wp.domain.feature.user_targeting

/**
 * Whether ads may be targeted at the logged user.
 */
interface IsUserTargetingAllowed {
    suspend operator fun invoke(): Boolean
}
