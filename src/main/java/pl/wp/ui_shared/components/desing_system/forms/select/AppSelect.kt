/*
 * Renders a select-style form field: an optional label, then a bordered, clickable box showing the
 * chosen value or a hint with an arrow icon, then an optional caption. AppSelect takes every color
 * from AppSelectColors, keyed on the enabled, alert and expanded flags, and takes spacing, shape
 * and text styles from AppSelectSize. The private Caption lays out the caption row, and AppSelect
 * fills its leading slot with an alert icon. The field keeps no state of its own; the caller
 * supplies expanded and reacts to onClick.
 */
package pl.wp.ui_shared.components.desing_system.forms.select

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import pl.wp.ui_shared.R

@Composable
fun AppSelect(
    modifier: Modifier = Modifier,
    label: String? = null,
    caption: String? = null,
    hint: String? = null,
    value: String? = null,
    size: AppSelectSize = AppSelectSize.MEDIUM,
    colors: AppSelectColors = AppSelectColors.colors(),
    expanded: Boolean = false,
    enabled: Boolean = true,
    alert: Boolean = false,
    onClick: () -> Unit = {}
) {
    // Colors are read through property delegation, so each name holds the current value of the
    // state returned by its colors call.
    val labelColor by colors.labelColor(enabled)
    // Only the border and caption colors depend on alert, and only the border also depends on
    // expanded.
    val borderColor by colors.borderColor(enabled, alert, expanded)
    val background by colors.backgroundColor(enabled)
    val valueColor by colors.textColor(enabled)
    val placeholderColor by colors.hintColor(enabled)
    val captionColor by colors.captionColor(enabled, alert)
    val shape = size.shape()

    // spacedBy adds the labelBottom gap only between children that are present, so a missing label
    // or caption leaves no extra space.
    Column(
        verticalArrangement = Arrangement.spacedBy(size.labelBottom()),
        horizontalAlignment = Alignment.Start
    ) {
        label?.let {
            Text(
                text = it,
                style = size.labelTextStyle(),
                color = labelColor
            )
        }

        // The clip comes before the background and clickable, so the fill and the press ripple
        // stay inside the shape; animateContentSize smooths any change in the box's size.
        Box(
            modifier = Modifier
                .border(
                    width = 1.dp,
                    color = borderColor,
                    shape = shape
                )
                .clip(shape = shape)
                .background(
                    color = background,
                    shape = shape
                )
                .wrapContentHeight()
                .animateContentSize()
                .clickable(
                    role = Role.Button,
                    onClick = onClick
                )
        ) {
            // The caller's modifier is applied to this inner row rather than to the outer column,
            // so it acts inside the bordered box.
            Row(
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
                modifier = modifier
                    .padding(size.innerPadding())
                    .fillMaxWidth()
            ) {
                // A null value falls back to the hint in the placeholder color, e.g. value null
                // and hint "Choose" shows "Choose"; if both are null the text is empty.
                Text(
                    text = value ?: hint.orEmpty(),
                    style = size.textStyle(),
                    color = if (value != null) valueColor else placeholderColor,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis
                )
                // The weighted spacer takes the leftover width, which keeps the arrow at the
                // trailing edge whatever the text length.
                Spacer(modifier = Modifier.weight(1f))
                // The description names the expanded or collapsed state, and the tint matches the
                // value text color.
                Icon(
                    painter = painterResource(id = R.drawable.ic_select_arrow),
                    contentDescription = stringResource(
                        id = if (expanded) R.string.app_select_expanded else R.string.app_select_collapsed
                    ),
                    tint = colors.textColor(enabled).value,
                    modifier = Modifier
                        .run {
                            // Expanded flips the arrow upside down; otherwise the modifier passes
                            // through unchanged.
                            if (expanded) this.rotate(degrees = 180f)
                            else this
                        }
                        .size(16.dp),
                )
            }
        }

        caption?.let {
            Caption(
                label = it,
                style = size.captionTextStyle(),
                horizontal = Arrangement.spacedBy(size.captionHorizontalArrangement()),
                color = captionColor
            ) {
                // Without alert the leading slot stays empty and the caption shows its text alone.
                if (alert) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_select_alert),
                        contentDescription = null,
                        tint = captionColor,
                        modifier = Modifier.size(size.alertIconSize())
                    )
                }
            }
        }
    }
}

/**
 * Places the leading slot before the label in one vertically centered row, with spacing taken from
 * horizontal.
 */
@Composable
private fun Caption(
    label: String,
    style: TextStyle,
    horizontal: Arrangement.Horizontal,
    color: Color,
    leadingIcon: @Composable () -> Unit
) {
    Row(
        horizontalArrangement = horizontal,
        verticalAlignment = Alignment.CenterVertically
    ) {
        leadingIcon()
        Text(
            text = label,
            color = color,
            style = style
        )
    }
}
