/*
 * Keeps the current survey's answers in memory as a read-only list that is swapped for a new list
 * on every change.
 */
package com.talsano.surveys.infrastructure.storage.survey

import com.talsano.surveys.infrastructure.storage.interfaces.QuestionAnswerItem
import com.talsano.surveys.infrastructure.storage.interfaces.SurveyAnswersStore

internal class SurveyStore : SurveyAnswersStore {
    var answers: List<QuestionAnswerItem> = emptyList()

    override fun getAnswer(surveyPointId: Long): QuestionAnswerItem? {
        return answers.find { it.surveyPointId == surveyPointId }
    }

    fun clearAnswers() {
        answers = emptyList()
    }

    /**
     * Drops any entry with the same surveyPointId and appends the given answer at the end. An
     * updated answer therefore moves to the last position and appears only once.
     */
    fun removeAnswer(answer: QuestionAnswerItem) {
        val answersWithoutAnswer = answers.filterNot { it.surveyPointId == answer.surveyPointId }

        answers = answersWithoutAnswer + answer
    }
}
