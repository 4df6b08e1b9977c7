/*
 * The event listeners get once a shown survey is closed.
 */
package com.talsano.surveys

data class SurveyClosedEvent internal constructor(
    val surveyId: String
)
