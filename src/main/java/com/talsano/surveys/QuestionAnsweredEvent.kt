/*
 * The event listeners get once a survey point is answered.
 */
package com.talsano.surveys

data class QuestionAnsweredEvent internal constructor(
    val surveyId: String,
    val surveyPointId: Long,
    val answer: TalsanoAnswer
)
