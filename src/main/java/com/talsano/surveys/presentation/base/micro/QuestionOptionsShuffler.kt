/*
 * Decides the display order of a question's answer options from its settings. Only single,
 * multiple and matrix settings are read. Null settings, other settings types and empty answers all
 * return the original list unchanged. A shuffle works on a mutable copy using the injected
 * function, so tests can pass a deterministic one.
 */
package com.talsano.surveys.presentation.base.micro

import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.questions.question.matrix.SurveyPointMatrixSettings
import com.talsano.surveys.entities.survey.questions.question.multiple.SurveyPointMultipleSettings
import com.talsano.surveys.entities.survey.questions.question.single.SurveyPointSingleSettings
import java.util.Collections

internal object QuestionOptionsShuffler {

    /**
     * SurveyQuestion option shuffling happens here.
     * For some point settings, the answers are not currently randomized even when "randomizeAnswers" are set to true.
     * For some point settings, the last answer can be excluded from randomization based on "randomizeExceptLast" flag.
     */
    fun shuffleListIfNecessary(
        point: SurveyQuestionSurveyPoint,
        shuffle: (MutableList<QuestionPointAnswer>) -> Unit = Collections::shuffle
    ): List<QuestionPointAnswer> {
        val pointSettings = point.settings ?: return point.answers
        if (point.answers.isEmpty()) {
            return point.answers
        }

        var randomizeAnswers: Boolean? = false
        var randomizeExceptLast: Boolean? = false

        if (pointSettings is SurveyPointSingleSettings) {
            randomizeAnswers = pointSettings.randomizeAnswers
            randomizeExceptLast = pointSettings.randomizeExceptLast
        }

        if (pointSettings is SurveyPointMultipleSettings) {
            randomizeAnswers = pointSettings.randomizeAnswers
            randomizeExceptLast = pointSettings.randomizeExceptLast
        }

        if (pointSettings is SurveyPointMatrixSettings) {
            randomizeAnswers = pointSettings.randomizeAnswers
            randomizeExceptLast = pointSettings.randomizeExceptLast
        }

        // A null flag counts as off, because only an explicit true goes on to shuffle.
        if (randomizeAnswers != true) {
            return point.answers
        }

        val answers = point.answers.toMutableList()
        // With randomizeExceptLast set, the final option is held out and added back after
        // shuffling. For example, with [A, B, C, D] only A, B and C are shuffled, and D always
        // comes last.
        val lastItem = if (randomizeExceptLast == true) {
            answers.removeAt(answers.lastIndex)
        } else {
            null
        }
        shuffle(answers)
        lastItem?.let {
            answers.add(point.answers.last())
        }
        return answers
    }
}
