/*
 * Base of a point screen: it reaches the shown survey's engine through its host activity and
 * applies the survey's colour scheme once its view exists.
 */
package com.talsano.surveys.presentation.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.talsano.surveys.presentation.SurveyActivity
import com.talsano.surveys.presentation.SurveyDisplayEngine

/**
 * The screen of one survey point, shown by SurveyActivity; the point's id is in its arguments.
 */
internal abstract class SurveyPointFragment<CS>(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    /**
     * Throws if the fragment is detached or its host is not SurveyActivity.
     */
    val displayEngine: SurveyDisplayEngine get() = (requireActivity() as SurveyActivity).displayEngine

    /**
     * getLong gives 0 if the arguments lack the key.
     */
    val surveyPointId: Long get() = requireArguments().getLong(KEY_POINT_ID)

    abstract fun applyColorScheme(view: View, displayEngine: DisplayEngine, colorScheme: CS)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // CS must be the survey's colour scheme type; the unchecked cast fails only where a
        // subclass uses the value as CS.
        @Suppress("UNCHECKED_CAST")
        applyColorScheme(view, displayEngine, displayEngine.survey.colorScheme as CS)
    }

    companion object {
        const val KEY_POINT_ID = "SURVEY_POINT_ID"
    }
}
