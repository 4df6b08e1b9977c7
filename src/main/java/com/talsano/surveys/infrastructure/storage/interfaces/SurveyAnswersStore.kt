/*
 * Looks up a stored answer by survey point id; the result may be null.
 */
package com.talsano.surveys.infrastructure.storage.interfaces

internal interface SurveyAnswersStore {
    fun getAnswer(surveyPointId: Long): QuestionAnswerItem?
}
