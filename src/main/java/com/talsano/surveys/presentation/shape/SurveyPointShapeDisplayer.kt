/*
 * Handles the submission of a shape rating question. It takes exactly one answer and stores it as
 * a question answer item keyed by the point's id. It then asks the display engine's points
 * resolver to compute a result from the chosen answer id and the shape settings' logic. The
 * answer, the result and the point's id are returned together in a SurveyAnswerAction.
 */
package com.talsano.surveys.presentation.shape

import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.questions.question.rating.shape.SurveyPointShapeSettings
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.presentation.base.DisplayEngine
import com.talsano.surveys.presentation.base.SurveyAnswerAction
import com.talsano.surveys.presentation.base.SurveyPointDisplayer

internal class SurveyPointShapeDisplayer(
    surveyPoint: SurveyQuestionSurveyPoint,
    displayEngine: DisplayEngine,
) : SurveyPointDisplayer<SurveyQuestionSurveyPoint>(surveyPoint, displayEngine) {

    override fun submitAnswers(answers: List<SurveyAnswer>): SurveyAnswerAction {
        // Any other count throws IllegalArgumentException before anything is stored.
        require(answers.size == 1) {
            "The answers list must contain exactly one item, even if it's an empty answer."
        }
        val answer = answers.first()
        // Runs before resolvePoints, so the insert has already happened if resolving throws.
        saveAnswer(answer)
        return SurveyAnswerAction(answer, resolvePoints(answer.questionAnswerId), surveyPoint.id)
    }

    private fun saveAnswer(answer: SurveyAnswer) {
        questionAnswerStorage.insert(
            questionAnswerItemFactory.create(
                questionId = surveyPoint.id,
                answerId = answer.questionAnswerId,
                openAnswer = answer.answer
            )
        )
    }

    private fun resolvePoints(answerId: Long?) = displayEngine.pointsResolver()
        .calculate(answerId, (surveyPoint.settings as SurveyPointShapeSettings).logic.orEmpty())
}
