package com.talsano.surveys.entities.survey.questions.question

import com.talsano.surveys.entities.survey.questions.SurveyPoint

/**
 * A question; settings is the settings class of its answerType (SurveyPointDateSettings for
 * "date", ...) or null.
 */
data class SurveyQuestionSurveyPoint(
    override val id: Long,
    override val answerType: String,
    override val content: String,
    override val description: String?,
    val answers: List<QuestionPointAnswer>,
    val settings: Any?
) : SurveyPoint()
