/*
 * Declares that an event name starts a delay for a survey.
 */
package com.talsano.surveys.targeting

data class EventDelayTrigger(
    val eventName: String,
    val surveyId: String,
    val delayMs: Long
)
