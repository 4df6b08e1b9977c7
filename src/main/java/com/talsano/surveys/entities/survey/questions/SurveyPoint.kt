package com.talsano.surveys.entities.survey.questions

/**
 * One step of a survey. answerType names the kind of answer it takes ("date", "nps", ...).
 */
abstract class SurveyPoint {
    abstract val id: Long
    abstract val answerType: String
    abstract val content: String
    abstract val description: String?
}
