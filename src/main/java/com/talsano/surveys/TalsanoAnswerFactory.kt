/*
 * Turns a survey point and its collected answers into one TalsanoAnswer. createAnswer rejects an
 * empty list and then dispatches on the point's class. Question points dispatch again on their
 * answerType string. The answerInputFieldInPayloadEnabled flag decides whether free text and
 * comments reach value, and most builders turn an empty joined string into null.
 */
package com.talsano.surveys

import com.talsano.surveys.entities.survey.questions.SurveyPoint
import com.talsano.surveys.entities.survey.questions.cta.SurveyCtaSurveyPoint
import com.talsano.surveys.entities.survey.questions.form.SurveyFormSurveyPoint
import com.talsano.surveys.entities.survey.questions.nps.SurveyNpsSurveyPoint
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.infrastructure.network.SurveyAnswer

/**
 * Builds one TalsanoAnswer per survey point. Only rating-like types set id, only multiple choice
 * sets ids, and unknown point types get type alone.
 */
object TalsanoAnswerFactory {
  /**
   * The empty-list check lets builders read answers[0] without bounds checks. NPS points reuse the
   * single-answer builder that question dates also use.
   */
  fun createAnswer(
    surveyPoint: SurveyPoint,
    answers: List<SurveyAnswer>,
    answerInputFieldInPayloadEnabled: Boolean
  ): TalsanoAnswer =
    if (answers.isEmpty()) throw IllegalArgumentException(
      "The answers list must contain at least one item, " +
        "even if it's an empty fallback answer."
    )
    else when (surveyPoint) {
      is SurveyQuestionSurveyPoint -> createQuestionAnswer(
        surveyPoint, answers, answerInputFieldInPayloadEnabled
      )
      is SurveyNpsSurveyPoint -> createFirstAnswer(
        surveyPoint, answers, answerInputFieldInPayloadEnabled
      )
      is SurveyCtaSurveyPoint -> createCtaAnswer(surveyPoint)
      is SurveyFormSurveyPoint -> createFormAnswer(
        surveyPoint, answers, answerInputFieldInPayloadEnabled
      )
      else -> createDefaultAnswer(surveyPoint)
    }

  /**
   * Shared fallback for both dispatch levels; the answers are ignored.
   */
  private fun createDefaultAnswer(surveyPoint: SurveyPoint): TalsanoAnswer =
    TalsanoAnswer(
      type = surveyPoint.answerType,
      id = null,
      ids = null,
      value = null
    )

  /**
   * With the flag off, value is null. Otherwise only answers with non-blank content are joined,
   * e.g. answerType "text" with content "hello" plus one blank answer gives "text: hello".
   */
  private fun createFormAnswer(
    surveyPoint: SurveyPoint,
    answers: List<SurveyAnswer>,
    answerInputFieldInPayloadEnabled: Boolean
  ): TalsanoAnswer =
    TalsanoAnswer(
      type = surveyPoint.answerType,
      id = null,
      ids = null,
      value = if (!answerInputFieldInPayloadEnabled) null else
        answers.joinFormFieldsWithValues().ifEmpty { null },
    )

  /**
   * Reads only the first answer. With the flag on, answer "9" and comment "great" give "9: great",
   * and an all-empty result becomes null. With the flag off, the raw answer passes through and the
   * comment is dropped.
   */
  private fun createFirstAnswer(
    surveyPoint: SurveyPoint,
    answers: List<SurveyAnswer>,
    answerInputFieldInPayloadEnabled: Boolean
  ): TalsanoAnswer =
    TalsanoAnswer(
      type = surveyPoint.answerType,
      id = null,
      ids = null,
      value = if (answerInputFieldInPayloadEnabled) {
        answers[0].formatAnswerWithComment().ifEmpty { null }
      } else {
        answers[0].answer
      }
    )

  private fun createCtaAnswer(surveyPoint: SurveyPoint): TalsanoAnswer =
    TalsanoAnswer(
      type = surveyPoint.answerType,
      id = null,
      ids = null,
      value = null
    )

  private fun createMatrixAnswer(
    surveyPoint: SurveyPoint,
    answers: List<SurveyAnswer>,
    answerInputFieldInPayloadEnabled: Boolean
  ): TalsanoAnswer {
    return TalsanoAnswer(
      type = surveyPoint.answerType,
      id = null,
      ids = null,
      value = answers.joinMatrixGroupsWithColumns(
        answerInputFieldInPayloadEnabled
      ).ifEmpty { null }
    )
  }

  private fun createMultipleAnswer(
    surveyPoint: SurveyPoint,
    answers: List<SurveyAnswer>,
    answerInputFieldInPayloadEnabled: Boolean
  ): TalsanoAnswer {
    // mapNotNull drops answers without a questionAnswerId and toSet removes duplicates, so ids can
    // be empty but is never null.
    val questionAnswerIds = answers.mapNotNull { it.questionAnswerId }.toSet()
    return TalsanoAnswer(
      type = surveyPoint.answerType,
      ids = questionAnswerIds,
      id = null,
      value = answers.joinAnswers(answerInputFieldInPayloadEnabled).ifEmpty { null }
    )
  }

  /**
   * Each kept answer renders as "group: column", plus " (comment)" when the flag is on. With the
   * flag on, rows Speed/Good and Price/Bad (comment "pricey") give "Speed: Good | Price: Bad
   * (pricey)".
   */
  private fun List<SurveyAnswer>.joinMatrixGroupsWithColumns(
    answerInputFieldInPayloadEnabled: Boolean
  ): String = filter { !it.matrixColumnName.isNullOrBlank() }.joinToString(" | ") {
    val comment =
      if (answerInputFieldInPayloadEnabled && it.comment != null) " (${it.comment})" else ""
    "${it.matrixGroupName}: ${it.matrixColumnName}$comment"
  }

  /**
   * Nothing is filtered here, so an answer without text still adds a segment, e.g. "A |  | B".
   */
  private fun List<SurveyAnswer>.joinAnswers(
    answerInputFieldInPayloadEnabled: Boolean
  ): String = joinToString(" | ") {
    if (answerInputFieldInPayloadEnabled) it.formatAnswerWithComment() else it.answer ?: ""
  }

  private fun List<SurveyAnswer>.joinFormFieldsWithValues(): String =
    filter { !it.content.isNullOrBlank() }.joinToString(" | ")
    { "${it.answerType}: ${it.content}" }

  /**
   * Matching is on exact lowercase strings. Five rating-like types share createRatingAnswer, and
   * "date" shares the NPS builder.
   */
  private fun createQuestionAnswer(
    surveyPoint: SurveyQuestionSurveyPoint,
    answers: List<SurveyAnswer>,
    answerInputFieldInPayloadEnabled: Boolean
  ): TalsanoAnswer =
    when (surveyPoint.answerType) {
      "rating" -> createRatingAnswer(
        surveyPoint, answers, answerInputFieldInPayloadEnabled
      )
      "single" -> createRatingAnswer(
        surveyPoint, answers, answerInputFieldInPayloadEnabled
      )
      "multiple" -> createMultipleAnswer(
        surveyPoint, answers, answerInputFieldInPayloadEnabled
      )
      "text" -> createTextAnswer(
        surveyPoint, answers, answerInputFieldInPayloadEnabled
      )
      "date" -> createFirstAnswer(
        surveyPoint, answers, answerInputFieldInPayloadEnabled
      )
      "csat" -> createRatingAnswer(
        surveyPoint, answers, answerInputFieldInPayloadEnabled
      )
      "smiley_scale" -> createRatingAnswer(
        surveyPoint, answers, answerInputFieldInPayloadEnabled
      )
      "numerical_scale" -> createRatingAnswer(
        surveyPoint, answers, answerInputFieldInPayloadEnabled
      )
      "matrix" -> createMatrixAnswer(
        surveyPoint, answers, answerInputFieldInPayloadEnabled
      )
      else -> createDefaultAnswer(surveyPoint)
    }

  /**
   * The id comes from the first answer only, and value follows the same flag rule as
   * createFirstAnswer.
   */
  private fun createRatingAnswer(
    surveyPoint: SurveyPoint,
    answers: List<SurveyAnswer>,
    answerInputFieldInPayloadEnabled: Boolean
  ): TalsanoAnswer =
    TalsanoAnswer(
      type = surveyPoint.answerType,
      id = answers[0].questionAnswerId,
      ids = null,
      value = if (answerInputFieldInPayloadEnabled) {
        answers[0].formatAnswerWithComment().ifEmpty { null }
      } else {
        answers[0].answer
      }
    )

  /**
   * The text is included only when the flag is on, and then it is passed through as-is, even if it
   * is null or empty.
   */
  private fun createTextAnswer(
    surveyPoint: SurveyPoint,
    answers: List<SurveyAnswer>,
    answerInputFieldInPayloadEnabled: Boolean
  ): TalsanoAnswer =
    TalsanoAnswer(
      type = surveyPoint.answerType,
      id = null,
      ids = null,
      value = if (!answerInputFieldInPayloadEnabled) null else answers[0].answer
    )

  /**
   * Missing parts become empty, e.g. no answer with comment "slow" gives ": slow", and both null
   * give "".
   */
  private fun SurveyAnswer.formatAnswerWithComment(): String =
    "${answer ?: ""}${comment?.let { ": $it" } ?: ""}"

}
