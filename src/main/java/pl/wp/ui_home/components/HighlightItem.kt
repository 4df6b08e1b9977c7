/*
 * Provides a modifier that, when highlight is true, tags the item for tests, raises it above its
 * siblings, draws a 1dp border and paints 3dp strips of the highlight background just outside its
 * top and bottom edges. When highlight is false it returns a plain Modifier, so nothing changes.
 */
package pl.wp.ui_home.components

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import pl.wp.ui_shared.theme.AppTheme

fun Modifier.highlightItem(highlight: Boolean) = composed {
    if (highlight) {
        // The colour is read in the composed block because the drawBehind lambda is not a
        // composable context.
        val highlightBackground = AppTheme.colors.highlightBackground

        Modifier.testTag("HighlightedItem")
            .zIndex(1f)
            .border(1.dp, AppTheme.colors.highlightBorder)
            .drawBehind {
                // Extends the highlight by a strip above and below the item
                val border = 3.dp.toPx()
                drawRect(
                    highlightBackground,
                    topLeft = Offset(0f, -border),
                    size = Size(size.width, border),
                )

                // The bottom strip starts at size.height, just below the bounds. For example, a
                // 48px-tall item gets a strip from y=48 to y=48+border.
                drawRect(
                    highlightBackground,
                    topLeft = Offset(0f, size.height),
                    size = Size(size.width, border),
                )
            }
    } else {
        Modifier
    }
}
