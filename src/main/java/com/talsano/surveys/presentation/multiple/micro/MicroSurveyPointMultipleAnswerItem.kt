/*
 * One row of a multiple-choice answer: chosen or not, and its comment.
 */
package com.talsano.surveys.presentation.multiple.micro

data class MicroSurveyPointMultipleAnswerItem(
    val isSelected: Boolean,
    val isCommentAvailable: Boolean,
    val comment: String
)
