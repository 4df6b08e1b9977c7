package pl.wp.domain.feature.user_feedback

/**
 * Records that the user has seen a survey now.
 */
interface SetSurveySeen {
    suspend operator fun invoke()
}
