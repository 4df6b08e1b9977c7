package com.talsano.surveys

/**
 * Unified answer structure that consolidates all survey answer formats.
 *
 * @property type The answer type of the survey point
 * @property id Single ID for simple answers (rating, single choice, csat, smiley and numerical scales)
 * @property ids Multiple IDs for multi-select answers
 * @property value The answer value/text
 */
data class TalsanoAnswer(
    val type: String,
    val id: Long?,
    val ids: Set<Long>?,
    val value: String?
)
