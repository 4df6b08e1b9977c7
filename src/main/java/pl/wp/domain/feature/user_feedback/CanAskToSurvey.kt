package pl.wp.domain.feature.user_feedback

/**
 * Answers whether the app may show the user a survey now.
 */
interface CanAskToSurvey {
    suspend operator fun invoke(): Boolean
}
