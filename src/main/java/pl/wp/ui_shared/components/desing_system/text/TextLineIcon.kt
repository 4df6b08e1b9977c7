/*
 * Draws styled text with a tinted drawable painted behind it, placed against one chosen line of
 * the laid-out text. The Text's onTextLayout callback stores that line's top, bottom and right
 * edge in three remembered float states, and its drawBehind block reads them when drawing. A
 * Spacer sized to the icon plus spacing sits ahead of the text in the Row.
 */
package pl.wp.ui_shared.components.desing_system.text

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import pl.wp.ui_shared.theme.AppTheme

@Composable
fun TextLineIcon(
    text: AnnotatedString,
    @DrawableRes iconId: Int,
    modifier: Modifier = Modifier,
    style: TextStyle,
    color: Color = AppTheme.colors.textColor,
    iconSpacing: Dp = 0.dp,
    lineIndex: Int = 0,
    lineColor: Color = Color.Black,
    iconSize: Dp,
    ) {
    val painter = painterResource(id = iconId)
    // These hold the chosen line's top, bottom and right edge in pixels; until a layout reports
    // that line they stay 0, which puts the icon left of and above the text's origin.
    var firstValue by remember { mutableFloatStateOf(0.0f) }
    var secondValue by remember { mutableFloatStateOf(0.0f) }
    var thirdValue by remember { mutableFloatStateOf(0.0f) }

    val iconArea: Size = with(LocalDensity.current) {
        Size(
            width = iconSize.toPx(),
            height = iconSize.toPx()
        )
    }
    val spacingPx = with(LocalDensity.current) { iconSpacing.toPx() }

    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(
            modifier = Modifier
                .size(iconSize + iconSpacing)
        )

        Text(
            modifier = modifier
                // Icon is placed before the end of the line at lineIndex and centred vertically on it
                .drawBehind {
                    // Example: top 10 and bottom 30 give padding 10 and a line centre of 20, so a
                    // 16 px icon gets top 12; with line right 200 and spacing 4 its left edge is
                    // 180.
                    val verticalPadding = ((secondValue - firstValue) / 2.0f)
                    val horizontalStart = thirdValue - iconArea.width - spacingPx
                    val verticalTop = firstValue + verticalPadding - iconArea.height / 2.0f
                    with(drawContext.transform) {
                        translate(horizontalStart, verticalTop)
                        try {
                            with(painter) {
                                this@drawBehind.draw(
                                    size = iconArea,
                                    colorFilter = ColorFilter.tint(lineColor)
                                )

                            }
                        } finally {
                            // Undoing the shift in finally keeps the text, drawn after this block,
                            // from being offset even if the painter throws.
                            translate(-horizontalStart, -verticalTop)
                        }
                    }
                },
            text = text,
            color = color,
            style = style,
            onTextLayout = { textLayoutResult ->
                if (textLayoutResult.lineCount > lineIndex) {
                    // A lineIndex at or past lineCount skips these writes, so the icon keeps its
                    // previous position.
                    firstValue = textLayoutResult.getLineTop(lineIndex)
                    secondValue = textLayoutResult.getLineBottom(lineIndex)
                    thirdValue = textLayoutResult.getLineRight(lineIndex)
                }
            },
        )
    }
}
