package com.talsano.surveys.presentation.theming

import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

internal object ColorHelper {

    /**
     * The colour with its alpha set to opacity (0..1).
     */
    @ColorInt
    fun applyOpacity(@ColorInt color: Int, opacity: Float): Int =
        ColorUtils.setAlphaComponent(color, (opacity.coerceIn(0f, 1f) * 255).toInt())
}
