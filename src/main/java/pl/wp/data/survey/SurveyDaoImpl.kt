/*
 * Saves and reads when a survey was last seen, unwrapping and rewrapping the TimestampMillis value
 * held by the local repository.
 */
package pl.wp.data.survey

import pl.wp.data.survey.local.SurveyLocalRepository
import pl.wp.domain.data.SurveyDao
import pl.wp.domain.data.model.TimestampMillis

class SurveyDaoImpl(
    private val localRepository: SurveyLocalRepository,
) : SurveyDao {
    override suspend fun saveSurveySeen(timestampMillis: TimestampMillis) {
        localRepository.setTimestamp(timestampMillis.value)
    }

    override suspend fun getLastSurveySeen(): TimestampMillis? {
        // When no timestamp is stored, the result stays null instead of being wrapped.
        return localRepository.getTimestamp()?.let { timestampMillis ->
            TimestampMillis(timestampMillis)
        }
    }
}
