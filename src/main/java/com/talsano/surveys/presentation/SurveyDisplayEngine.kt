package com.talsano.surveys.presentation

import com.talsano.surveys.TextRecallingManager
import com.talsano.surveys.core.logic.SurveyLogic
import com.talsano.surveys.entities.survey.Survey
import com.talsano.surveys.entities.survey.questions.SurveyPoint
import com.talsano.surveys.infrastructure.storage.interfaces.QuestionAnswerItem
import com.talsano.surveys.infrastructure.storage.survey.SurveyStore
import com.talsano.surveys.presentation.base.DisplayEngine
import com.talsano.surveys.presentation.base.SurveyAnswerAction
import com.talsano.surveys.presentation.base.SurveyViewModel
import com.talsano.surveys.presentation.widget.QuestionHeaderBindingData

/**
 * The shown survey: stores its answers, keeps its point screens' state and moves from point to
 * point. onAnswerAction goes to the activity, which hands the answer on and shows what follows.
 */
internal class SurveyDisplayEngine(
    val survey: Survey,
    private val answersStore: SurveyStore,
    private val textRecallingManager: TextRecallingManager,
    private val onAnswer: (SurveyAnswerAction) -> Unit,
) : DisplayEngine() {

    val viewModel = SurveyViewModel()

    override fun shouldColorStatusBar() = false

    override fun storeAnswer(answer: QuestionAnswerItem) {
        // Puts the answer in place of an earlier one to the same point.
        answersStore.removeAnswer(answer)
    }

    override fun getSurveyLogic() = SurveyLogic()

    fun onAnswerAction(action: SurveyAnswerAction) = onAnswer(action)

    /**
     * The point the logic names, else the one after the answered point; null ends the survey.
     */
    fun nextPoint(action: SurveyAnswerAction): SurveyPoint? =
        action.logic?.let { next -> survey.points.firstOrNull { it.id == next } }
            ?: survey.points.getOrNull(survey.points.indexOfFirst { it.id == action.questionId } + 1)

    fun headerBindingData(point: SurveyPoint) = QuestionHeaderBindingData(
        title = textRecallingManager.replaceTags(point.content).orEmpty(),
        description = textRecallingManager.replaceTags(point.description),
        isMandatory = false,
    )
}
