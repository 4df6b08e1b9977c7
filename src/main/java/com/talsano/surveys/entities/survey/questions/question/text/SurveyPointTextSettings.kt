/*
 * Settings of a text question: whether an answer is required, and an optional disclaimer.
 */
package com.talsano.surveys.entities.survey.questions.question.text

import com.talsano.surveys.entities.survey.questions.DisclaimerSettings

data class SurveyPointTextSettings(
    val isMandatory: Boolean,
    val disclaimerSettings: DisclaimerSettings?
)
