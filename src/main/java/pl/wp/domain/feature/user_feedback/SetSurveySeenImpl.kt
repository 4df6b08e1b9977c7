package pl.wp.domain.feature.user_feedback

import pl.wp.domain.data.SurveyDao
import pl.wp.domain.data.model.TimestampMillis
import pl.wp.domain.system.clock.Clock

class SetSurveySeenImpl(
    private val surveyDao: SurveyDao,
    private val clock: Clock
) : SetSurveySeen {

    /**
     * Stores the current time in milliseconds, which CanAskToRateAppImpl later passes to IsInBufferTime.
     */
    override suspend fun invoke() = surveyDao.saveSurveySeen(TimestampMillis(clock.currentTimeMillis()))
}
