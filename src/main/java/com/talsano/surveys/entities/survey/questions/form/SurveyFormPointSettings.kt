/*
 * Settings of a form point; they carry only an optional disclaimer setting.
 */
package com.talsano.surveys.entities.survey.questions.form

import com.talsano.surveys.entities.survey.questions.DisclaimerSettings

data class SurveyFormPointSettings(
    val disclaimerSettings: DisclaimerSettings?
)
