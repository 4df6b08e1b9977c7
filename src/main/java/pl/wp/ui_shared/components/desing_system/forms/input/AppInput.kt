/*
 * Renders a single-line form text input, with an optional label above it and an optional caption
 * below it, stacked in a column. Every color comes from AppInputColors, resolved from the enabled,
 * error and focus flags, and every dimension and text style comes from AppInputSize. The field is
 * controlled: it shows the value passed in and reports edits only through onValueChange, so the
 * caller must pass the new text back for it to appear. Focus is tracked locally and only changes
 * the border color. The caller's modifier goes on the inner text field, not on the outer column.
 */
package pl.wp.ui_shared.components.desing_system.forms.input

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import pl.wp.ui_shared.R
import pl.wp.ui_shared.components.hintTransformation

/*
Form text field meant to be used in a forms UI.
 */

@Composable
fun AppInput(
    modifier: Modifier = Modifier,
    label: String? = null,
    caption: String? = null,
    hint: String? = null,
    value: String = "",
    size: AppInputSize = AppInputSize.MEDIUM,
    colors: AppInputColors = AppInputColors.colors(),
    enabled: Boolean = true,
    isError: Boolean = false,
    onValueChange: (String) -> Unit = {},
) {
    // Starts false and is kept across recompositions; onFocusChanged on the field updates it, and
    // only borderColor reads it.
    var isFocused by remember { mutableStateOf(false) }

    // Each color is read through the State returned by colors, so a change in any input flag
    // recomposes with the new color.
    val labelColor by colors.labelColor(enabled)
    val borderColor by colors.borderColor(
        isEnabled = enabled,
        isError = isError,
        isFocused = isFocused,
    )
    val backgroundColor by colors.backgroundColor(enabled)
    val textColor by colors.inputColor(enabled)
    val hintColor by colors.hintColor(enabled)
    // Depends on error but not on focus, and is reused as the error icon's tint, so the caption
    // text and icon always share a color.
    val captionColor by colors.captionColor(
        isEnabled = enabled,
        isError = isError,
    )
    // One shape is passed to both border and background so their outlines match.
    val shape = size.shape()

    // The size's spacing is a gap between children, so an absent label or caption leaves no extra
    // gap.
    Column(
        verticalArrangement = Arrangement.spacedBy(size.spacing()),
        horizontalAlignment = Alignment.Start,
    ) {
        label?.let {
            Text(
                text = it,
                color = labelColor,
                modifier = Modifier.testTag("InputLabel"),
                style = size.labelTextStyle(),
            )
        }

        Box(
            modifier = Modifier
                .border(
                    width = 1.dp,
                    color = borderColor,
                    shape = shape,
                )
                .background(backgroundColor, shape)
                .wrapContentSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Every edit is forwarded unchanged, with no filtering. The hint goes in as a visual
            // transformation, which changes only what is drawn, never the value reported back.
            BasicTextField(
                value = value,
                onValueChange = { onValueChange(it) },
                enabled = enabled,
                singleLine = true,
                textStyle = size.inputTextStyle().copy(color = textColor),
                modifier = modifier
                    .fillMaxWidth()
                    .padding(size.padding())
                    .onFocusChanged { isFocused = it.isFocused },
                visualTransformation = hintTransformation(hint, hintColor),
                cursorBrush = SolidColor(colors.cursorColor),
            )
        }

        // The caption is drawn only when its text is non-null, so isError with no caption shows
        // neither text nor icon, only the border color.
        caption?.let {
            Caption(
                modifier = Modifier.testTag("InputCaption"),
                text = caption,
                style = size.captionTextStyle(),
                horizontalArrangement = Arrangement.spacedBy(size.captionSpacing()),
                color = captionColor,
                content = {
                    if (isError) {
                        // Decorative, so it has no content description; the error meaning comes
                        // from the caption text.
                        Icon(
                            modifier = Modifier.size(size.iconSize()),
                            painter = painterResource(id = R.drawable.ic_error),
                            contentDescription = null,
                            tint = captionColor,
                        )
                    }
                }
            )
        }
    }
}

// Caption row: the leading content (e.g. an error icon) followed by the caption text.
@Composable
fun Caption(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle,
    horizontalArrangement: Arrangement.Horizontal,
    color: Color,
    content: @Composable () -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Content is placed before the text, so the icon leads. When content draws nothing, the
        // row has a single child and the arrangement adds no gap.
        content()
        Text(
            text = text,
            color = color,
            style = style,
        )
    }
}
