/*
 * Renders all items as a single Text in which each item starts with a bullet prefix and items are
 * separated by newlines. One paragraph style gives wrapped lines a hanging indent equal to the
 * measured prefix width, so continuation lines line up under the item text rather than under the
 * bullet.
 */
package pl.wp.ui_shared.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.runtime.remember
import pl.wp.ui_shared.theme.AppTheme

@Composable
fun BulletList(vararg items: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val textMeasurer = rememberTextMeasurer()
        val textStyle = AppTheme.typography.body
        val density = LocalDensity.current
        val bulletPrefix = "  •  "
        // Measures the prefix in the body style and converts its pixel width to sp. It is
        // recomputed only when density changes, not when the text style changes.
        val indentSp = remember(density) {
            with(density) {
                textMeasurer
                    .measure(bulletPrefix, textStyle)
                    .size
                    .width
                    .toSp()
            }
        }
        val text = remember(items, indentSp) {
            buildAnnotatedString {
                withStyle(
                    ParagraphStyle(
                        textIndent = TextIndent(restLine = indentSp)
                    )
                ) {
                    // A newline goes only between items, so there is no trailing blank line; no
                    // items gives empty text.
                    items.forEachIndexed { index, item ->
                        if (index > 0) append("\n")
                        append(bulletPrefix)
                        append(item)
                    }
                }
            }
        }

        Text(
            text = text,
            modifier = Modifier,
            color = AppTheme.colors.text,
            style = textStyle,
        )
    }
}
