package com.talsano.surveys.presentation.matrix.micro

/**
 * One matrix row; column is the chosen column, whose text holds the comment typed for it.
 */
data class MicroSurveyPointMatrixAnswerItem(
    val isSelected: Boolean,
    val column: Column?
) {
    data class Column(val id: Long, val text: String)
}
