/*
 * Exposes OutlinedBadge internally with only text and icon, keeping the default modifier.
 */
package pl.wp.ui_shared.components.desing_system.badges

import androidx.compose.runtime.Composable

internal object OutlinedIconBadgeLambda {
    @Composable
    fun renderOutlinedIcon(
        text: String?,
        icon: @Composable () -> Unit,
    ) {
        OutlinedBadge(text = text, icon = icon)
    }
}
