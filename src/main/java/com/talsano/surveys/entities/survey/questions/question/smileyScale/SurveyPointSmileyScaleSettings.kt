/*
 * Settings of a smiley scale question: whether an answer is required, whether its comment is, and
 * an optional disclaimer.
 */
package com.talsano.surveys.entities.survey.questions.question.smileyScale

import com.talsano.surveys.entities.survey.questions.DisclaimerSettings

data class SurveyPointSmileyScaleSettings(
    val isMandatory: Boolean,
    val isCommentMandatory: Boolean?,
    val disclaimerSettings: DisclaimerSettings?
)
