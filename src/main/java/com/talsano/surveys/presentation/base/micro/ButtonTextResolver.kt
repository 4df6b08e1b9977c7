/*
 * Chooses the labels for the back and submit buttons. The survey-configured message and the app's
 * localized default string are both passed to nonBlankOrDefault.
 */
package com.talsano.surveys.presentation.base.micro

import android.content.Context
import com.talsano.surveys.R
import com.talsano.surveys.entities.survey.SurveyMessages
import com.talsano.surveys.entities.survey.questions.SurveyPoint
import com.talsano.surveys.entities.survey.questions.cta.SurveyCtaSurveyPoint
import com.talsano.surveys.presentation.cta.CallToActionUtil
import com.talsano.surveys.utils.extensions.nonBlankOrDefault

internal class ButtonTextResolver(
    private val surveyMessages: SurveyMessages
) {

    fun resolveBackText(context: Context): String {
        return surveyMessages.navigationBackText.nonBlankOrDefault(context.getString(R.string.button_back))
    }

    fun resolveSubmitText(context: Context, surveyPoint: SurveyPoint): String {
        // Call-to-action points get their label from CallToActionUtil, which receives the
        // configured submit text. Every other point uses the submit message with the default
        // submit string.
        return if (surveyPoint is SurveyCtaSurveyPoint) {
            CallToActionUtil.getButtonText(context, surveyPoint, surveyMessages.submitText)
        } else {
            surveyMessages.submitText.nonBlankOrDefault(context.getString(R.string.button_submit))
        }
    }

}
