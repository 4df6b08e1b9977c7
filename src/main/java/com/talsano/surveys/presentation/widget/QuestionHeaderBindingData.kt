/*
 * Holds a question header's title, optional description and mandatory flag.
 */
package com.talsano.surveys.presentation.widget

data class QuestionHeaderBindingData(
    val title: String,
    val description: String?,
    val isMandatory: Boolean
)
