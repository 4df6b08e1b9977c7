/*
 * The three packed ARGB colours a survey is drawn with: background, question text and answers.
 */
package com.talsano.surveys.entities.survey.theme

import androidx.annotation.ColorInt

data class MicroColorScheme(
    @ColorInt val background: Int,
    @ColorInt val question: Int,
    @ColorInt val answer: Int
)
