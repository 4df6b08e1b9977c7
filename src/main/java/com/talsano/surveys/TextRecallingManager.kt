/*
 * Substitutes recall tags in survey text with visitor trait values or earlier answers. replaceTags
 * runs each RecallingTag's regex over the previous tag's output. resolveTag reads group 1 as the
 * identifier and group 2 as the default text.
 */
package com.talsano.surveys

import com.talsano.surveys.infrastructure.storage.interfaces.SurveyAnswersStore
import com.talsano.surveys.utils.DateUtils
import kotlin.text.MatchResult

internal class TextRecallingManager(
    private val persistenceManager: PersistenceManager,
    private val answersStore: SurveyAnswersStore
) {

    /**
     * Null or blank text is returned unchanged, without running any regex.
     */
    fun replaceTags(text: String?): String? {
        if (text == null || text.isBlank()) {
            return text
        }

        return RecallingTag.values().fold(text) { acc, tag ->
            tag.regex.replace(acc) { result ->
                result.resolveTag(tag)
            }
        }
    }

    /**
     * Resolves the replacement for a matched tag: the visitor trait value or the
     * recalled answer, falling back to the tag's default text.
     */
    private fun MatchResult.resolveTag(recallingTag: RecallingTag): String {
        val fallback = this.groups[2]?.value ?: ""
        // Without an identifier group, the match resolves straight to the fallback, which is empty
        // if group 2 is also absent.
        val identifier = this.groups[1]?.value ?: return fallback
        when (recallingTag) {
            RecallingTag.VISITOR -> {
                val traitValue = persistenceManager.getUserTrait(identifier)?.value
                if (!traitValue.isNullOrBlank()) {
                    return traitValue.formatDate()
                }
            }

            RecallingTag.ANSWER -> {
                // toLong throws NumberFormatException if the captured identifier is not a decimal
                // number. Multiple answer texts are joined with ", ".
                val answerText = answersStore.getAnswer(identifier.toLong())
                    ?.answerTextValue
                    ?.joinToString(", ")
                if (!answerText.isNullOrBlank()) {
                    return answerText
                }
            }
        }
        return fallback
    }

    /**
     * Only values that DateUtils accepts as ISO dates are normalized, and a null normalization
     * keeps the raw value.
     */
    private fun String.formatDate(): String =
        if (DateUtils.isValidIsoDate(this)) {
            DateUtils.normalizeDate(this) ?: this
        } else {
            this
        }

    companion object
}
