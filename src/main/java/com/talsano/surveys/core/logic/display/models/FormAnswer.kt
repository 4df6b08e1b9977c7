/*
 * The value entered in one form field, keyed by field id.
 */
package com.talsano.surveys.core.logic.display.models

data class FormAnswer(
    val fieldId: Long,
    val value: String
)
