package com.talsano.surveys.infrastructure.network

/**
 * What a survey point view gives as its answer. Empty by default.
 */
data class SurveyAnswer(
    var content: String? = null,
    var answer: String? = null,
    var comment: String? = null,
    var questionAnswerId: Long? = null,
    var answerType: String? = null,
    var matrixGroupName: String? = null,
    var matrixColumnName: String? = null
)
