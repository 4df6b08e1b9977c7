package com.talsano.surveys.entities.survey

import com.talsano.surveys.TalsanoAnswer

/**
 * The answer to one point, as it is sent to the survey server.
 */
data class AnsweredSurveyPoint(
    val surveyId: String,
    val surveyPointId: Long,
    val answer: TalsanoAnswer,
    val answeredAtMs: Long
)
