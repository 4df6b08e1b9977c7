/*
 * An NPS survey point with optional settings; its answer type is fixed to "nps" instead of being
 * passed in.
 */
package com.talsano.surveys.entities.survey.questions.nps

import com.talsano.surveys.entities.survey.questions.SurveyPoint

data class SurveyNpsSurveyPoint(
    override val id: Long,
    override val content: String,
    override val description: String?,
    val settings: SurveyNpsPointSettings?
) : SurveyPoint() {
    override val answerType: String get() = "nps"
}
