/*
 * Records that a survey was shown and when, in epoch milliseconds.
 */
package com.talsano.surveys.entities.survey

data class SurveySeenEvent(
    val surveyId: String,
    val seenAtMs: Long
)
