package com.talsano.surveys.core.logic

import com.talsano.surveys.entities.survey.questions.question.SurveyPointLogic
import com.talsano.surveys.utils.StringDateRange
import com.talsano.surveys.utils.toNormalizedDate

/**
 * Picks where a survey goes after an answer.
 */
class SurveyLogic {

    /**
     * The point of the first rule whose date range holds the answer; null (go on in order) when
     * there is no answer or no rule holds it.
     */
    fun nextSurveyPointId(answer: String?, logic: List<SurveyPointLogic>): Long? {
        val date = answer?.toNormalizedDate() ?: return null
        return logic.firstOrNull { StringDateRange.parseRange(it.values)?.isWithin(date) == true }?.nextPointId
    }
}
