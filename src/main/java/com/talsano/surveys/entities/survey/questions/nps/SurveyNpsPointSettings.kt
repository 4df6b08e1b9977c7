/*
 * Settings of an NPS point: whether an answer and a comment are required, the scale's end labels
 * and an optional disclaimer.
 */
package com.talsano.surveys.entities.survey.questions.nps

import com.talsano.surveys.entities.survey.questions.DisclaimerSettings

data class SurveyNpsPointSettings(
    val mandatory: Boolean,
    val addComment: Boolean,
    val isCommentMandatory: Boolean?,
    val textOnTheLeft: String?,
    val textOnTheRight: String?,
    val disclaimerSettings: DisclaimerSettings?
)
