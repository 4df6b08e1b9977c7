/*
 * Settings of a rating question: whether an answer is required, whether its comment is, and an
 * optional disclaimer.
 */
package com.talsano.surveys.entities.survey.questions.question.rating

import com.talsano.surveys.entities.survey.questions.DisclaimerSettings

data class SurveyPointRatingSettings(
    val isMandatory: Boolean,
    val isCommentMandatory: Boolean?,
    val disclaimerSettings: DisclaimerSettings?
)
