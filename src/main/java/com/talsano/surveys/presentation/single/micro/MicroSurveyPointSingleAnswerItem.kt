/*
 * One row of a single-choice answer: chosen or not, and its comment.
 */
package com.talsano.surveys.presentation.single.micro

data class MicroSurveyPointSingleAnswerItem(
    val isSelected: Boolean,
    val isCommentAvailable: Boolean,
    val comment: String
)
