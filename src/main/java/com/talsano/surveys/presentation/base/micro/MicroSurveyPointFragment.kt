/*
 * Base fragment for micro-themed survey points that tints the status bar. If the display engine
 * asks for a colored status bar, the scheme's answer color is used; otherwise the bar is made
 * transparent.
 */
package com.talsano.surveys.presentation.base.micro

import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.presentation.base.DisplayEngine
import com.talsano.surveys.presentation.base.SurveyPointFragment

internal abstract class MicroSurveyPointFragment(@LayoutRes layoutId: Int) : SurveyPointFragment<MicroColorScheme>(layoutId) {

    fun applyStatusBarColor(@ColorInt color: Int) {
        val window = requireActivity().window
        // The window must draw system bar backgrounds, or the statusBarColor assignment below has
        // no effect.
        @Suppress("DEPRECATION")
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    override fun applyColorScheme(view: View, displayEngine: DisplayEngine, colorScheme: MicroColorScheme) {
        val microColorScheme = if (displayEngine.shouldColorStatusBar()) {
            (colorScheme.answer)
        } else {
            Color.TRANSPARENT
        }
        applyStatusBarColor(microColorScheme)
    }
}
