package com.talsano.surveys.entities.survey.questions.question

/**
 * One option of a question; possibleAnswer is the text shown for it.
 */
data class QuestionPointAnswer(
    val id: Long,
    val possibleAnswer: String
)
