package com.talsano.surveys.presentation.base

import com.talsano.surveys.entities.survey.questions.SurveyPoint
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.infrastructure.storage.survey.SurveyAnswerFactory

/**
 * Turns what a point's view gives into a stored answer and the action that moves the survey on.
 */
abstract class SurveyPointDisplayer<T : SurveyPoint>(
    val surveyPoint: T,
    val displayEngine: DisplayEngine
) {
    internal val answerFactory = SurveyAnswerFactory()

    val surveyLogicProvider: DisplayEngine get() = displayEngine

    abstract fun buildAnswerAction(answers: List<SurveyAnswer>): SurveyAnswerAction
}
