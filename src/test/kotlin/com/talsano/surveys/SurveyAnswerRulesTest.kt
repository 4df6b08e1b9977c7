/*
 * Checks how TalsanoAnswerFactory turns a survey point and its raw answers into one answer for
 * each point type. It also checks when a date question's submit button becomes active.
 */
package com.talsano.surveys

import com.talsano.surveys.entities.survey.questions.DisclaimerSettings
import com.talsano.surveys.entities.survey.questions.form.SurveyFormSurveyPoint
import com.talsano.surveys.entities.survey.questions.nps.SurveyNpsSurveyPoint
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.questions.question.date.SurveyPointDateSettings
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.utils.QuestionValidationStateBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class SurveyAnswerRulesTest {

    /**
     * Only answerType varies; the id is 1 and the other arguments are fixed.
     */
    private fun question(answerType: String) = SurveyQuestionSurveyPoint(1, answerType, "Q", null, emptyList(), null)

    @Test
    fun answersAreSummarisedByPointType() {
        val multiple = TalsanoAnswerFactory.createAnswer(
            question("multiple"),
            listOf(SurveyAnswer(answer = "A", questionAnswerId = 1), SurveyAnswer(answer = "B", comment = "why", questionAnswerId = 2),
                SurveyAnswer(answer = "A", questionAnswerId = 1)),
            true,
        )
        // ids form a set, so the repeated answer 1 counts once. value, checked next, keeps all
        // three answers in order, joined by " | ", with a comment after ": ".
        assertEquals(setOf(1L, 2L), multiple.ids)
        assertEquals("A | B: why | A", multiple.value)

        val matrix = TalsanoAnswerFactory.createAnswer(
            question("matrix"),
            listOf(SurveyAnswer(matrixGroupName = "Speed", matrixColumnName = "Good", comment = "fast"),
                SurveyAnswer(matrixGroupName = "Price", matrixColumnName = " ")),
            true,
        )
        // The Price row has a blank column name and is left out; a comment goes in parentheses
        // after the column.
        assertEquals("Speed: Good (fast)", matrix.value)

        val form = SurveyFormSurveyPoint(2, "F", null, null)
        val fields = listOf(SurveyAnswer(answerType = "email", content = "a@b.pl"), SurveyAnswer(answerType = "name", content = ""))
        // Only fields with non-empty content appear, as "type: content"; with the last argument
        // false the same form gives a null value.
        assertEquals("email: a@b.pl", TalsanoAnswerFactory.createAnswer(form, fields, true).value)
        assertEquals(null, TalsanoAnswerFactory.createAnswer(form, fields, false).value)

        val nps = SurveyNpsSurveyPoint(3, "N", null, null)
        // With the last argument false an NPS answer keeps its score but drops its comment, a text
        // answer gives null, and a csat answer keeps questionAnswerId as its id.
        assertEquals("9", TalsanoAnswerFactory.createAnswer(nps, listOf(SurveyAnswer(answer = "9", comment = "good")), false).value)
        assertEquals(null, TalsanoAnswerFactory.createAnswer(question("text"), listOf(SurveyAnswer(answer = "hi")), false).value)
        assertEquals(7L, TalsanoAnswerFactory.createAnswer(question("csat"), listOf(SurveyAnswer(questionAnswerId = 7)), false).id)

        // An NPS point with no answers is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { TalsanoAnswerFactory.createAnswer(nps, emptyList(), true) }
    }

    @Test
    fun dateSubmitWaitsForAMandatoryCommentAndARequiredDisclaimer() {
        fun settings(mandatoryComment: Boolean?, disclaimer: DisclaimerSettings?) =
            SurveyPointDateSettings(addComment = true, isCommentMandatory = mandatoryComment, commentLabel = null, logic = null, disclaimerSettings = disclaimer)

        // A mandatory comment blocks the button until one is given; null counts as not mandatory.
        assertFalse(QuestionValidationStateBuilder.date(settings(true, null), isCommentProvided = false, isDisclaimerAccepted = false).isCtaButtonActive)
        assertTrue(QuestionValidationStateBuilder.date(settings(true, null), isCommentProvided = true, isDisclaimerAccepted = false).isCtaButtonActive)
        assertTrue(QuestionValidationStateBuilder.date(settings(null, null), isCommentProvided = false, isDisclaimerAccepted = false).isCtaButtonActive)

        val required = DisclaimerSettings(checkboxVisible = true, checkboxRequired = true)
        // A visible required disclaimer blocks until accepted, while a hidden one blocks nothing
        // even when marked required.
        assertFalse(QuestionValidationStateBuilder.date(settings(false, required), isCommentProvided = false, isDisclaimerAccepted = false).isCtaButtonActive)
        assertTrue(QuestionValidationStateBuilder.date(settings(false, required), isCommentProvided = false, isDisclaimerAccepted = true).isCtaButtonActive)
        val hidden = DisclaimerSettings(checkboxVisible = false, checkboxRequired = true)
        assertTrue(QuestionValidationStateBuilder.date(settings(false, hidden), isCommentProvided = false, isDisclaimerAccepted = false).isCtaButtonActive)
    }
}
