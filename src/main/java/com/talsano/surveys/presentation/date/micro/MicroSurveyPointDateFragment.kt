/*
 * Builds the date point's screen from the engine's survey: binds the content view, keeps the
 * submit button enabled only while the answer is valid, and on submit hands the displayer's answer
 * action to the engine. UI state goes into the saved bundle and, when the view is destroyed, into
 * the engine's view model under the point id.
 */
package com.talsano.surveys.presentation.date.micro

import android.os.Bundle
import android.view.View
import android.widget.Button
import com.talsano.surveys.R
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.questions.question.date.SurveyPointDateSettings
import com.talsano.surveys.presentation.base.DebouncingOnClickListener
import com.talsano.surveys.presentation.base.micro.ButtonTextResolver
import com.talsano.surveys.presentation.base.micro.MicroSurveyPointFragment
import com.talsano.surveys.presentation.date.SurveyPointDateDisplayer
import com.talsano.surveys.utils.QuestionValidationStateBuilder
import java.util.Date

/**
 * A date question: day, month and year wheels, an optional comment and the submit button.
 */
internal class MicroSurveyPointDateFragment : MicroSurveyPointFragment(R.layout.micro_survey_point_date) {

    /**
     * Held only between onViewCreated and onDestroyView, so state saving can read the view while
     * it exists.
     */
    private var contentView: MicroSurveyPointDateContentView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val engine = displayEngine
        // Throws if no point has this id or it is not a question point.
        val point = engine.survey.points.first { it.id == surveyPointId } as SurveyQuestionSurveyPoint
        // Throws unless the point carries SurveyPointDateSettings, which SurveyJsonParser gives
        // every point it keeps.
        val settings = point.settings as SurveyPointDateSettings
        val displayer = SurveyPointDateDisplayer(point, engine)
        val content = view.findViewById<MicroSurveyPointDateContentView>(R.id.micro_date_content)
        contentView = content
        val submit = view.findViewById<Button>(R.id.micro_survey_point_submit)

        // Restores from the saved bundle after recreation, else from the view model state left by
        // an earlier view of this point.
        content.bind(
            MicroSurveyPointDateContentView.BindingData(point, engine.headerBindingData(point), "", Date()),
            savedInstanceState ?: engine.viewModel.getState(point.id),
        )
        content.applyColorScheme(engine.survey.colorScheme)

        submit.text = ButtonTextResolver(engine.survey.messages).resolveSubmitText(requireContext(), point)
        // Re-run on every validation change of the content; the comment counts only if not blank,
        // and disclaimer acceptance is always passed as false.
        val validate = {
            submit.isEnabled = QuestionValidationStateBuilder.date(
                pointSettings = settings,
                isCommentProvided = content.commentFieldText.isNotBlank(),
                isDisclaimerAccepted = false,
            ).isCtaButtonActive
        }
        content.onValidationStateUpdate = validate
        // Run once now so the button starts in the right state before the user changes anything.
        validate()
        // Debounced, so a second tap within 500 ms cannot send the answer twice.
        submit.setOnClickListener(object : DebouncingOnClickListener() {
            override fun onDebouncedClick(v: View) {
                // The engine hands the action to the activity, which reports it and shows the next
                // point or ends the survey.
                engine.onAnswerAction(displayer.buildAnswerAction(content.getAnswer()))
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Adds the view's state beside the fragment's own, so onViewCreated gets it back as
        // savedInstanceState.
        contentView?.let { outState.putAll(it.getCurrentUiState()) }
    }

    override fun onDestroyView() {
        // Saved by point id so the point, if shown again, starts from its last state.
        contentView?.let { displayEngine.viewModel.saveState(surveyPointId, it.getCurrentUiState()) }
        // Cleared so the fragment does not keep the destroyed view.
        contentView = null
        super.onDestroyView()
    }
}
