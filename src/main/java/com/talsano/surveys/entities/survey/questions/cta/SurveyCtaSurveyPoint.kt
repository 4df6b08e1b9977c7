/*
 * A survey step that shows a call-to-action button instead of a question.
 */
package com.talsano.surveys.entities.survey.questions.cta

import com.talsano.surveys.entities.survey.questions.SurveyPoint

data class SurveyCtaSurveyPoint(
    override val id: Long,
    override val content: String,
    override val description: String?,
    val settings: CtaSettings?
) : SurveyPoint() {
    /**
     * Always cta; it is not a constructor field.
     */
    override val answerType: String get() = "cta"
}
