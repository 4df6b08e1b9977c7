/*
 * Hosts one survey: it gets a display engine for the survey id in its intent, shows each point as
 * a fragment, and on each answer reports it to Talsano and moves on. When the points run out it
 * reports completion; when it finishes earlier it reports the survey as closed.
 */
package com.talsano.surveys.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.talsano.surveys.R
import com.talsano.surveys.Talsano
import com.talsano.surveys.entities.survey.questions.SurveyPoint
import com.talsano.surveys.presentation.base.SurveyAnswerAction
import com.talsano.surveys.presentation.base.SurveyPointFragment
import com.talsano.surveys.presentation.date.micro.MicroSurveyPointDateFragment

/**
 * Shows a survey that Talsano's targeting picked, one point at a time.
 */
internal class SurveyActivity : AppCompatActivity(R.layout.talsano_survey_activity) {

    /**
     * Read by the point fragments through SurveyPointFragment.displayEngine; set once in onCreate.
     */
    lateinit var displayEngine: SurveyDisplayEngine
        private set

    /**
     * Set before finish so onDestroy does not also report the survey as closed.
     */
    private var completed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // No id in the intent, or no engine from Talsano for it, gives null and the activity ends
        // at once.
        val engine = intent.getStringExtra(KEY_SURVEY_ID)?.let { Talsano.createDisplayEngine(it, ::onAnswer) }
        if (engine == null) {
            // super.onCreate is still called, as an activity must call it even when it finishes
            // straight away; onDestroy then reports nothing, since displayEngine was never set.
            super.onCreate(savedInstanceState)
            finish()
            return
        }
        // Set before super.onCreate, which recreates saved point fragments; they reach this field
        // through the activity.
        displayEngine = engine
        super.onCreate(savedInstanceState)
        // Only on first start; after recreation the fragment manager brings back the fragment that
        // was shown.
        if (savedInstanceState == null) showPoint(engine.survey.points.first())
    }

    private fun onAnswer(action: SurveyAnswerAction) {
        val survey = displayEngine.survey
        // first throws if the answered id is not a point of this survey.
        Talsano.onQuestionAnswered(survey, survey.points.first { it.id == action.questionId }, action.answers)
        val next = displayEngine.nextPoint(action)
        // Null ends the survey, for example when the answered point is the last one and logic
        // names no point of this survey.
        if (next == null) {
            completed = true
            Talsano.onSurveyCompleted(survey)
            finish()
        } else {
            showPoint(next)
        }
    }

    private fun showPoint(point: SurveyPoint) {
        // Every point is shown by the date fragment, which looks the point up by the id in its
        // arguments.
        val fragment = MicroSurveyPointDateFragment().apply {
            arguments = bundleOf(SurveyPointFragment.KEY_POINT_ID to point.id)
        }
        // replace with no back stack entry, so Back leaves the survey instead of returning to the
        // previous point.
        supportFragmentManager.beginTransaction().replace(R.id.talsano_survey_point_container, fragment).commit()
    }

    override fun onDestroy() {
        // isFinishing tells a real close from a configuration change; an unfinished survey is
        // reported closed only if an engine was set.
        if (isFinishing && !completed && ::displayEngine.isInitialized) Talsano.onSurveyClosed(displayEngine.survey)
        super.onDestroy()
    }

    companion object {
        private const val KEY_SURVEY_ID = "TALSANO_SURVEY_ID"

        /**
         * NEW_TASK lets a context that is not an activity start it.
         */
        fun createIntent(context: Context, surveyId: String) = Intent(context, SurveyActivity::class.java)
            .putExtra(KEY_SURVEY_ID, surveyId)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
