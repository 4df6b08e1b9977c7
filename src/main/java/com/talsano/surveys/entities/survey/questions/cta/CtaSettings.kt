/*
 * Optional button text and disclaimer checkbox of a call-to-action point.
 */
package com.talsano.surveys.entities.survey.questions.cta

import com.talsano.surveys.entities.survey.questions.DisclaimerSettings

data class CtaSettings(
    val text: String?,
    val disclaimerSettings: DisclaimerSettings?
)
