/*
 * Builds QuestionAnswerItem records, one method per question kind. Each record pairs the survey
 * point id with display text values and a QuestionAnswered variant carrying the same id. The class
 * holds no state. Form and matrix answers leave the text list empty and keep their data only in
 * the structured answer, while date and text answers store the raw string in both places.
 */
package com.talsano.surveys.infrastructure.storage.survey

import com.talsano.surveys.core.logic.display.models.FormAnswer
import com.talsano.surveys.core.logic.display.models.MatrixAnswer
import com.talsano.surveys.core.logic.display.models.QuestionAnswered
import com.talsano.surveys.infrastructure.storage.interfaces.QuestionAnswerItem

internal class SurveyAnswerFactory {

    fun createEmptyAnswer(surveyPointId: Long): QuestionAnswerItem {
        return QuestionAnswerItem(
            surveyPointId,
            emptyList(),
            null
        )
    }


    fun createDateAnswer(surveyPointId: Long, answer: String): QuestionAnswerItem {
        return QuestionAnswerItem(
            surveyPointId,
            listOf(answer),
            QuestionAnswered.Date(surveyPointId, answer)
        )
    }

    fun createFormAnswer(
        surveyPointId: Long,
        answers: List<Pair<Number, String>>
    ): QuestionAnswerItem {
        // Field ids arrive as any Number and are narrowed with toLong. A Double id of 3.0 becomes
        // 3, and fractions are truncated, so 3.7 also becomes 3.
        val formAnswers = answers.map { FormAnswer(it.first.toLong(), it.second) }
        return QuestionAnswerItem(
            surveyPointId,
            emptyList(),
            QuestionAnswered.Form(surveyPointId, formAnswers)
        )
    }

    fun createMatrixAnswer(
        surveyPointId: Long,
        answer: Map<Number, Number>
    ): QuestionAnswerItem {
        // Each map entry becomes one MatrixAnswer built from its key and value, both narrowed with
        // toLong. The answers follow the map's iteration order.
        val answers = answer.map { MatrixAnswer(it.key.toLong(), it.value.toLong()) }
        return QuestionAnswerItem(
            surveyPointId,
            emptyList(),
            QuestionAnswered.Matrix(surveyPointId, answers)
        )
    }

    fun createMultipleAnswer(surveyPointId: Long, answerIds: List<Long>, textValues: List<String>): QuestionAnswerItem {
        return QuestionAnswerItem(
            surveyPointId,
            textValues.filterNotNull(),
            QuestionAnswered.Multiple(surveyPointId, answerIds)
        )
    }

    fun createRangeAnswer(
        surveyPointId: Long,
        rangeId: Long?,
        rangeAnswerTextValue: String?
    ): QuestionAnswerItem {
        // A null text value gives an empty text list rather than a list holding null. A null
        // rangeId is still passed into the Range answer.
        return QuestionAnswerItem(
            surveyPointId,
            listOfNotNull(rangeAnswerTextValue),
            QuestionAnswered.Range(surveyPointId, rangeId)
        )
    }

    fun createSingleAnswer(
        surveyPointId: Long,
        singleId: Long?,
        singleAnswerTextValue: String?
    ): QuestionAnswerItem {
        // Nulls are handled the same way as in the range answer: null text gives an empty list,
        // and a null singleId is kept.
        return QuestionAnswerItem(
            surveyPointId,
            listOfNotNull(singleAnswerTextValue),
            QuestionAnswered.Single(surveyPointId, singleId)
        )
    }

    fun createTextAnswer(
        surveyPointId: Long,
        answer: String
    ): QuestionAnswerItem {
        return QuestionAnswerItem(
            surveyPointId,
            listOf(answer),
            QuestionAnswered.Text(surveyPointId, answer)
        )
    }
}
