/*
 * Adapts a Boolean flag to the tri-state checkbox: checked becomes an On or Off state, and each
 * toggle reports the negation of the current flag, so the caller must pass the new value back.
 */
package pl.wp.ui_shared.components.desing_system.forms.checkbox

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.state.ToggleableState

@Composable
fun AppCheckbox(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    checked: Boolean = false,
    alert: Boolean = false,
    colors: AppCheckboxColors = AppCheckboxColors.colors(),
    title: String? = null,
    @StringRes subtitle: Int? = null,
    onCheckedChange: (Boolean) -> Unit,
) {
    // true maps to On and false to Off, so Indeterminate never appears here.
    val state = ToggleableState(checked)
    AppTriStateCheckbox(
        modifier = modifier,
        enabled = enabled,
        state = state,
        alert = alert,
        colors = colors,
        title = title,
        subtitle = subtitle,
    ) { onToggle(onCheckedChange, checked) }
}

/**
 * Example: checked = true reports false.
 */
private fun onToggle(onCheckedChange: (Boolean) -> Unit, checked: Boolean) {
    onCheckedChange(!checked)
}
