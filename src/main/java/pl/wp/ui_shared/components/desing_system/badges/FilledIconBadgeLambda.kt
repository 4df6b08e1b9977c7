/*
 * Exposes FilledBadge internally with only text and icon, keeping the default modifier.
 */
package pl.wp.ui_shared.components.desing_system.badges

import androidx.compose.runtime.Composable

internal object FilledIconBadgeLambda {
    @Composable
    fun renderIconBadge(
        text: String?,
        icon: @Composable () -> Unit,
    ) {
        FilledBadge(text = text, icon = icon)
    }
}
