/*
 * Contract for the synchronization layer: it exposes surveys and answers as observables and
 * accepts seen events, answered points and last-sent attribute maps to save.
 */
package com.talsano.surveys

import com.talsano.surveys.entities.survey.AnsweredSurveyPoint
import com.talsano.surveys.entities.survey.SurveySeenEvent
import com.talsano.surveys.helpers.Observable

internal interface SynchronizationDataSource {
    val surveysObservable: Observable<*>
    val answersObservable: Observable<*>

    fun saveSeenEvent(seenEvent: SurveySeenEvent)
    fun saveAnsweredPoint(point: AnsweredSurveyPoint)
    fun updateLastSentAttributes(map: Map<*, *>)
}
