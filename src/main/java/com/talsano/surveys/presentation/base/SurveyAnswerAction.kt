package com.talsano.surveys.presentation.base

import com.talsano.surveys.infrastructure.network.SurveyAnswer

/**
 * Answers given to the point questionId; logic is the point to go to next, or null for the
 * following one.
 */
data class SurveyAnswerAction(
    val answers: List<SurveyAnswer>,
    val logic: Long?,
    val questionId: Long
)
