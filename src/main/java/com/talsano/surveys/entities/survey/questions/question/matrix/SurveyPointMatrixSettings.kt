/*
 * Settings of a matrix question: whether an answer and a comment are required, answer randomizing
 * flags and an optional disclaimer.
 */
package com.talsano.surveys.entities.survey.questions.question.matrix

import com.talsano.surveys.entities.survey.questions.DisclaimerSettings

data class SurveyPointMatrixSettings(
    val mandatory: Boolean,
    val isCommentMandatory: Boolean,
    val randomizeAnswers: Boolean?,
    val randomizeExceptLast: Boolean?,
    val disclaimerSettings: DisclaimerSettings?
)
