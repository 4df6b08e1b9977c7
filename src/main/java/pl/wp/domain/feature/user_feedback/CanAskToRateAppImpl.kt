package pl.wp.domain.feature.user_feedback

import pl.wp.domain.data.AppRatingDao
import pl.wp.domain.data.SurveyDao
import pl.wp.domain.feature.user_feedback.functions.IsInBufferTime

/**
 * When no survey was ever seen, rating availability alone decides the answer.
 */
class CanAskToRateAppImpl(
    private val appRatingDao: AppRatingDao,
    private val surveyDao: SurveyDao,
    private val isInBufferTime: IsInBufferTime
) : CanAskToRateApp {

    // A survey seen within the buffer time blocks asking for a rating
    override suspend fun invoke() = appRatingDao.isRateAppAvailable() &&
        surveyDao.getLastSurveySeen()?.let { !isInBufferTime.isWithinBufferTime(it.value) } ?: true
}
