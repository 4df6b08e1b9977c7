/*
 * Draws a dialog body: a padded column with an alert illustration above one fixed line of sample
 * text, both colored from AppTheme.
 */
package pl.wp.ui_shared.components.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.wp.ui_shared.components.illustration.alertIllustration
import pl.wp.ui_shared.theme.AppIllustration
import pl.wp.ui_shared.theme.AppTheme
import pl.wp.ui_shared.theme.illustrationColors

@Composable
internal fun ColumnScope.renderIconContent() {
    // The inner Column stacks the icon above the text and insets both by 16.dp on each side,
    // matching the inset of the other sample bodies.
    Column(Modifier.padding(horizontal = 16.dp)) {
        // A null contentDescription makes accessibility services treat the illustration as
        // decorative.
        Icon(
            imageVector = AppIllustration.alertIllustration(
                AppTheme.colors.illustrationColors()
            ),
            contentDescription = null
        )
        Text(
            text = "Sample text for custom content",
            color = AppTheme.colors.text
        )
    }
}
