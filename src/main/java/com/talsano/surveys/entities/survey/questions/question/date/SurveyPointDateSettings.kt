/*
 * Settings of a date question: an optional comment with its label, branching rules and a
 * disclaimer, which SurveyJsonParser always leaves null.
 */
package com.talsano.surveys.entities.survey.questions.question.date

import com.talsano.surveys.entities.survey.questions.DisclaimerSettings
import com.talsano.surveys.entities.survey.questions.question.SurveyPointLogic

data class SurveyPointDateSettings(
    val addComment: Boolean,
    val isCommentMandatory: Boolean?,
    val commentLabel: String?,
    val logic: List<SurveyPointLogic>?,
    val disclaimerSettings: DisclaimerSettings?
)
