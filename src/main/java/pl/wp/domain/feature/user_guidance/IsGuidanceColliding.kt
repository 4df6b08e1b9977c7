package pl.wp.domain.feature.user_guidance

/**
 * Whether a guidance (an onboarding, tooltip and the like) would collide with another one that
 * the user sees or has just seen.
 */
interface IsGuidanceColliding {
    suspend fun isColliding(guidance: Guidance): Boolean

    data class Guidance(
        val screen: Screen,
        val type: Type,
        val campaign: Campaign,
    ) {
        enum class Screen {
            MAIN,
            MESSAGE,
            LOGIN,
        }

        enum class Type {
            ONBOARDING,
        }

        sealed interface Campaign {
            data object Listing : Campaign

            data object Location : Campaign
        }
    }
}
