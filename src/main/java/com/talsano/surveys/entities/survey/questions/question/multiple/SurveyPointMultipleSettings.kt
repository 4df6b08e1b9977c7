/*
 * Settings of a multiple-choice question: whether an answer is required, the comment rule, answer
 * randomizing flags and an optional disclaimer.
 */
package com.talsano.surveys.entities.survey.questions.question.multiple

import com.talsano.surveys.entities.survey.questions.DisclaimerSettings

data class SurveyPointMultipleSettings(
    val isMandatory: Boolean,
    val isCommentMandatory: Boolean?,
    val randomizeAnswers: Boolean?,
    val randomizeExceptLast: Boolean?,
    val disclaimerSettings: DisclaimerSettings?
)
