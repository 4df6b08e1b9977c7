package pl.wp.domain.data

import pl.wp.domain.data.model.TimestampMillis

/**
 * Keeps when a survey was last seen.
 */
interface SurveyDao {
    suspend fun getLastSurveySeen(): TimestampMillis?

    suspend fun saveSurveySeen(timestamp: TimestampMillis)
}
