/*
 * One answer per kind of question, each tied through surveyPointId to the point it answers.
 */
package com.talsano.surveys.core.logic.display.models

/**
 * The typed answer to one survey point.
 */
sealed class QuestionAnswered {
    abstract val surveyPointId: Long

    data class Date(override val surveyPointId: Long, val date: String) : QuestionAnswered()
    /**
     * One entry per filled form field.
     */
    data class Form(override val surveyPointId: Long, val answers: List<FormAnswer>) : QuestionAnswered()
    data class Matrix(override val surveyPointId: Long, val answers: List<MatrixAnswer>) : QuestionAnswered()
    data class Multiple(override val surveyPointId: Long, val answerIds: List<Long>) : QuestionAnswered()
    /**
     * rangeId and answerId are nullable, so a point left without a choice can still be
     * represented.
     */
    data class Range(override val surveyPointId: Long, val rangeId: Long?) : QuestionAnswered()
    data class Single(override val surveyPointId: Long, val answerId: Long?) : QuestionAnswered()
    data class Text(override val surveyPointId: Long, val text: String) : QuestionAnswered()
}
