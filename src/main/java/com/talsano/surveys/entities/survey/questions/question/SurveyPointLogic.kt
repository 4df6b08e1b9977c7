package com.talsano.surveys.entities.survey.questions.question

/**
 * A branching rule: an answer inside values (for a date point: a [from, to] date range) leads to
 * the point nextPointId.
 */
data class SurveyPointLogic(
    val values: List<String>,
    val nextPointId: Long
)
