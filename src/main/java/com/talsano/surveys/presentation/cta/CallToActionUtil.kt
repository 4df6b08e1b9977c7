package com.talsano.surveys.presentation.cta

import android.content.Context
import com.talsano.surveys.R
import com.talsano.surveys.entities.survey.questions.cta.SurveyCtaSurveyPoint
import com.talsano.surveys.utils.extensions.nonBlankOrDefault

internal object CallToActionUtil {

    /**
     * The point's own button text first, then the survey's submit text, then the bundled one.
     */
    fun getButtonText(context: Context, surveyPoint: SurveyCtaSurveyPoint, submitText: String?): String =
        surveyPoint.settings?.text.nonBlankOrDefault(
            submitText.nonBlankOrDefault(context.getString(R.string.button_submit))
        )
}
