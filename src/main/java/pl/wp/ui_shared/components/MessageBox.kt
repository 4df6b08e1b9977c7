/*
 * Draws a full-width message banner with a tinted icon on a colored background, followed by caller
 * content in a column. The private MessageBox does all the layout. The error and warning variants
 * only supply theme colors and icons as overridable defaults and pass every argument through
 * unchanged.
 */
package pl.wp.ui_shared.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import pl.wp.ui_shared.R
import pl.wp.ui_shared.theme.AppTheme

@Composable
private fun MessageBox(
    modifier: Modifier = Modifier,
    color: Color,
    @DrawableRes iconRes: Int,
    iconTint: Color,
    content: @Composable ColumnScope.() -> Unit
) {
    // fillMaxWidth and background come before padding, so the color covers the whole row including
    // the 16 dp horizontal and 10 dp vertical inset.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null contentDescription, accessibility services treat the icon as decorative, so
        // the meaning must come from content.
        Icon(painter = painterResource(iconRes), contentDescription = null, tint = iconTint)
        Spacer16()
        // weight(1f) gives the column all width left after the icon and spacer, so long text wraps
        // instead of pushing the icon aside.
        Column(modifier = Modifier.weight(1f), content = content)
    }
}

@Composable
fun ErrorMessageBox(
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.errorBackground,
    @DrawableRes iconRes: Int = R.drawable.ic_error,
    iconTint: Color = AppTheme.colors.errorIcon,
    content: @Composable ColumnScope.() -> Unit
) {
    MessageBox(modifier, color, iconRes, iconTint, content)
}

@Composable
fun WarningMessageBox(
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.warningBackground,
    @DrawableRes iconRes: Int = R.drawable.ic_warning,
    iconTint: Color = AppTheme.colors.warningIcon,
    content: @Composable ColumnScope.() -> Unit
) {
    MessageBox(modifier, color, iconRes, iconTint, content)
}
