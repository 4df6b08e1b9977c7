/*
 * Settings of a single-choice question: whether an answer is required, the comment rule, answer
 * randomizing flags and an optional disclaimer.
 */
package com.talsano.surveys.entities.survey.questions.question.single

import com.talsano.surveys.entities.survey.questions.DisclaimerSettings

data class SurveyPointSingleSettings(
    val isMandatory: Boolean,
    val isCommentMandatory: Boolean?,
    val randomizeAnswers: Boolean?,
    val randomizeExceptLast: Boolean?,
    val disclaimerSettings: DisclaimerSettings?
)
