/*
 * Whether the submit button is enabled and the required-question hint shows.
 */
package com.talsano.surveys.entities.models

data class QuestionValidationState(
    val isCtaButtonActive: Boolean,
    val displayRequiredQuestionHint: Boolean
)
