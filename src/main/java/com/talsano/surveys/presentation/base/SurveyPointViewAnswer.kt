/*
 * Wraps the answers collected for one survey point together with the optional disclaimer state,
 * and compares instances by both fields.
 */
package com.talsano.surveys.presentation.base

import com.talsano.surveys.infrastructure.network.SurveyAnswer

internal class SurveyPointViewAnswer(
    answers: List<SurveyAnswer>,
    val disclaimerAccepted: Boolean?
) {
    val answers: List<SurveyAnswer>

    init {
        // An empty list is replaced by one default SurveyAnswer, so answers is never empty. Two
        // wrappers built from empty lists with the same disclaimer state compare equal.
        this.answers = if (answers.isEmpty()) {
            listOf(SurveyAnswer())
        } else {
            answers
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact runtime class must match, so a subclass instance never equals a base instance.
        if (javaClass != other?.javaClass) return false

        other as SurveyPointViewAnswer

        if (answers != other.answers) return false
        if (disclaimerAccepted != other.disclaimerAccepted) return false

        return true
    }

    override fun hashCode(): Int {
        var result = answers.hashCode()
        result = 31 * result + (disclaimerAccepted?.hashCode() ?: 0)
        return result
    }
}
