package com.talsano.surveys.entities.survey

/**
 * Button texts configured for a survey; blank ones fall back to the bundled strings.
 */
data class SurveyMessages(
    val navigationBackText: String?,
    val submitText: String?
)
