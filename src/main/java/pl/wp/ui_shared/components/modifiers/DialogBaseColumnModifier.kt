package pl.wp.ui_shared.components.modifiers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import pl.wp.ui_shared.theme.AppTheme

private val defaultPadding = 16.dp
private val horizontalPadding = 24.dp

/**
 * Base card modifier.
 *
 * @param padding If you apply this modifier to component that is not constrained enough, you might not want to apply padding..
 *
 * @return applied modifier.
 */
fun Modifier.dialogBaseColumnModifier(padding: Boolean = true) = composed {
    // This padding comes before background, so it acts as a 16 dp margin outside the dialog
    // surface. The last padding is 24 dp inside it.
    Modifier.run {
        if (padding) {
            this.padding(defaultPadding)
        } else {
            this
        }
    }
        .wrapContentSize()
        .fillMaxWidth()
        .background(
            AppTheme.colors.background,
            AppTheme.shapes.dialog
        )
        .padding(horizontal = horizontalPadding)
}
