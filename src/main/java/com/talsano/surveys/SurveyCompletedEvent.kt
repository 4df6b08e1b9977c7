/*
 * The event listeners get once a shown survey is completed.
 */
package com.talsano.surveys

data class SurveyCompletedEvent internal constructor(
    val surveyId: String
)
