package com.talsano.surveys.entities.survey.questions.question.rating.numerical

/**
 * Labels of the scale's two ends.
 */
data class SurveyPointNumericalSettings(
    val leftText: String?,
    val rightText: String?
)
