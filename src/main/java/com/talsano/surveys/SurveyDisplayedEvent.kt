/*
 * Carries the id of a displayed survey; only this module can construct it.
 */
package com.talsano.surveys

data class SurveyDisplayedEvent internal constructor(
    val surveyId: String
)
