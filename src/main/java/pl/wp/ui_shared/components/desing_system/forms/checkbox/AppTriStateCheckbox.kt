/*
 * Draws a three-state checkbox as a column: a row with a 20dp rounded box holding the mark and an
 * optional title, then an optional subtitle below. AppCheckboxColors supplies the box, border and
 * mark colors from enabled, state and alert, and the two private helpers pick theme colors for the
 * texts. One interaction source lets the whole column take the toggle click while the ripple is
 * drawn only around the box. The caller owns state and updates it in onClick.
 */
package pl.wp.ui_shared.components.desing_system.forms.checkbox

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.triStateToggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import pl.wp.ui_shared.R
import pl.wp.ui_shared.theme.AppTheme

/**
 * Custom Material3 Tri State Checkbox.
 *
 * @param enabled Whether the component is enabled or not
 * @param state Whether the component is checked, or indeterminate, or not
 * @param alert Whether form has error or not
 * @param colors [AppCheckboxColors] that will be used to resolve the colors used
 * @param title A title associated with this checkbox
 * @param subtitle A subtitle associated with this checkbox
 * @param onClick called when this checkbox is clicked
 */
@Composable
fun AppTriStateCheckbox(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    state: ToggleableState = ToggleableState.Off,
    alert: Boolean = false,
    colors: AppCheckboxColors = AppCheckboxColors.colors(),
    title: String? = null,
    @StringRes subtitle: Int? = null,
    onClick: () -> Unit,
) {
    // Each resolved color is read through .value below; the mark color depends only on state, the
    // box color also on enabled, and the border color adds alert.
    val checkMarkColor = colors.checkmarkColor(state)
    val boxColor = colors.boxColor(enabled, state)
    val borderColor = colors.borderColor(enabled, state, alert)

    val rippleShape = RoundedCornerShape(4.dp)
    // Remembered so the same source survives recomposition; it links the click handling on the
    // column to the ripple drawn on the box.
    val interactionSource = remember { MutableInteractionSource() }

    // Indication is null here so no ripple covers the whole column, yet the toggle and Checkbox
    // role still make taps on the title and subtitle count.
    Column(
        modifier = modifier.triStateToggleable(
            state = state,
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            role = Role.Checkbox,
            onClick = onClick,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // main row with box and label
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Modifier order matters: the border uses the rounded shape before size fixes the box
            // at 20dp, and then clip and background fill the same 4dp-rounded area. The unbounded
            // 16dp ripple reaches 6dp past the box's 10dp half-width.
            Box(
                modifier = Modifier
                    .indication(
                        interactionSource = interactionSource,
                        indication = ripple(
                            bounded = false,
                            radius = 16.dp,
                            color = AppTheme.colors.rippleColor,
                        ),
                    )
                    .border(width = 1.dp, color = borderColor.value, shape = rippleShape)
                    .size(20.dp)
                    .clip(rippleShape)
                    .background(boxColor.value, rippleShape),
                contentAlignment = Alignment.Center,
            ) {
                CheckBoxMark(checkMarkColor.value, state)
            }
            CheckBoxTitle(title, enabled, alert)
        }
        // description
        CheckBoxSubtitle(subtitle, enabled, alert)
    }
}

/**
 * Uses the indeterminate drawable only for Indeterminate. On and Off both draw the check mark, so
 * how Off looks depends on the color checkmarkColor gives for Off.
 */
@Composable
private fun CheckBoxMark(color: Color, state: ToggleableState) {
    Icon(
        painter = painterResource(
            id = when (state) {
                ToggleableState.Indeterminate -> R.drawable.ic_checkbox_indeterminate
                else -> R.drawable.ic_checkbox_mark
            },
        ),
        contentDescription = stringResource(R.string.checkbox_mark_content_description),
        modifier = Modifier
            .size(16.dp),
        tint = color,
    )
}

/**
 * Draws nothing when title is null. Otherwise the text is centred vertically against the box and
 * placed 8dp to its right.
 */
@Composable
private fun RowScope.CheckBoxTitle(title: String?, enabled: Boolean, alert: Boolean) {
    title?.let {
        Text(
            text = title,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = 8.dp),
            color = getTitleColor(enabled, alert),
            style = AppTheme.typography.titleStyle,
        )
    }
}

/**
 * Takes a string resource id, not text, and null skips the line. The 28dp start padding is the
 * 20dp box plus the title's 8dp gap, so the subtitle lines up under the title.
 */
@Composable
private fun CheckBoxSubtitle(subtitle: Int?, enabled: Boolean, alert: Boolean) {
    subtitle?.let {
        Text(
            text = stringResource(id = subtitle),
            modifier = Modifier
                .padding(start = 28.dp),
            color = getSubtitleColor(enabled, alert),
            style = AppTheme.typography.subtitleStyle,
        )
    }
}

/**
 * Disabled wins over alert: enabled=false with alert=true gives disabledColor, and only an enabled
 * alerting form gives alertColor.
 */
@Composable
private fun getTitleColor(enabled: Boolean, alert: Boolean): Color {
    return if (enabled) {
        if (alert) {
            AppTheme.colors.alertColor
        } else {
            AppTheme.colors.titleColor
        }
    } else {
        AppTheme.colors.disabledColor
    }
}

/**
 * Uses the same precedence as the title color. The only difference is the normal enabled color,
 * which is subtitleColor.
 */
@Composable
private fun getSubtitleColor(enabled: Boolean, alert: Boolean): Color {
    return if (enabled) {
        if (alert) {
            AppTheme.colors.alertColor
        } else {
            AppTheme.colors.subtitleColor
        }
    } else {
        AppTheme.colors.disabledColor
    }
}
