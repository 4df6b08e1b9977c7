package com.talsano.surveys.entities.survey.questions

/**
 * A consent checkbox shown under a question; a visible, required one must be ticked to submit.
 */
data class DisclaimerSettings(
    val checkboxVisible: Boolean,
    val checkboxRequired: Boolean
)
