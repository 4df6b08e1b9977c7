/*
 * A form survey point with an id, question text, optional description and optional settings; its
 * answer type is always "form".
 */
package com.talsano.surveys.entities.survey.questions.form

import com.talsano.surveys.entities.survey.questions.SurveyPoint

data class SurveyFormSurveyPoint(
    override val id: Long,
    override val content: String,
    override val description: String?,
    val settings: SurveyFormPointSettings?
) : SurveyPoint() {
    /**
     * Fixed rather than passed in, unlike SurveyQuestionSurveyPoint, whose answerType comes from
     * its constructor.
     */
    override val answerType: String get() = "form"
}
