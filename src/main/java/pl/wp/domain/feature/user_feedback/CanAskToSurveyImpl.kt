/*
 * Allows a survey only when no onboarding collides and the rate-app prompt is neither available
 * nor last timed within the buffer time.
 */
package pl.wp.domain.feature.user_feedback

import pl.wp.domain.data.AppRatingDao
import pl.wp.domain.feature.user_feedback.functions.CollideWithOnboardings
import pl.wp.domain.feature.user_feedback.functions.IsInBufferTime

class CanAskToSurveyImpl(
    private val appRatingDao: AppRatingDao,
    private val collideWithOnboardings: CollideWithOnboardings,
    private val isInBufferTime: IsInBufferTime
) : CanAskToSurvey {

    /**
     * The && short-circuits, so the rate-app checks run only when no onboarding collides.
     */
    override suspend fun invoke() = collideWithOnboardings.isColliding().not() &&
        collideWithRateApp().not()

    private suspend fun collideWithRateApp() = appRatingDao.isRateAppAvailable() ||
        isInBufferTime.isWithinBufferTime(appRatingDao.getLastRateAppTime())
}
