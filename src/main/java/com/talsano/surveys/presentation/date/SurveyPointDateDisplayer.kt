/*
 * Turns the answers for a date question into a stored date answer and a navigation action.
 * buildAnswerAction first saves the first answer's content through the answer factory and the
 * display engine. It then uses that same content with the point's date logic to pick the next
 * survey point id.
 */
package com.talsano.surveys.presentation.date

import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.questions.question.date.SurveyPointDateSettings
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.presentation.base.DisplayEngine
import com.talsano.surveys.presentation.base.SurveyAnswerAction
import com.talsano.surveys.presentation.base.SurveyPointDisplayer

class SurveyPointDateDisplayer(
    surveyPoint: SurveyQuestionSurveyPoint,
    displayEngine: DisplayEngine
) : SurveyPointDisplayer<SurveyQuestionSurveyPoint>(surveyPoint, displayEngine) {

    /**
     * At most one answer is stored; a null answer is still stored, with empty content.
     */
    private fun saveAnswer(surveyAnswer: SurveyAnswer?) {
        answerFactory.createDateAnswer(
            surveyPointId = surveyPoint.id,
            answer = surveyAnswer?.content.orEmpty(),
        ).also { displayEngine.storeAnswer(it) }
    }

    override fun buildAnswerAction(answers: List<SurveyAnswer>): SurveyAnswerAction {
        saveAnswer(answers.firstOrNull())

        // The cast throws if the settings are another type; missing logic becomes an empty list.
        val logic = (surveyPoint.settings as SurveyPointDateSettings).logic ?: emptyList()

        return SurveyAnswerAction(
            answers = answers,
            logic = surveyLogicProvider.getSurveyLogic().nextSurveyPointId(answers.firstOrNull()?.content, logic),
            questionId = surveyPoint.id
        )
    }

}
