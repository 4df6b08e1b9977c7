package pl.wp.ui_shared.components.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Shape
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import pl.wp.ui_shared.theme.AppTheme

/**
 * Custom placeholder modifier
 *
 * @param visible visibility of placeholder
 * @param highlight highlight of placeholder - shimmer when null
 * @param shape shape of placeholder - small theme shape when null
 *
 * @return applied placeholder
 */
fun Modifier.defaultPlaceholder(
    visible: Boolean = false,
    highlight: PlaceholderHighlight? = null,
    shape: Shape? = null,
) = composed {
    // shimmer() and AppTheme can only be read in composition, which is why the body sits inside
    // composed.
    val defaultHighlight = highlight ?: PlaceholderHighlight.shimmer()
    val defaultShape = shape ?: AppTheme.shapes.small

    // Inside composed the receiver is a bare Modifier, and the result takes this element's place
    // in the caller's chain, so order is kept.
    this.placeholder(
        visible = visible,
        color = AppTheme.colors.placeholder,
        shape = defaultShape,
        highlight = defaultHighlight
    )
}
