/*
 * Draws a rounded, bordered card that stacks a dismissable title row, a body text and a full-width
 * primary button from top to bottom. onClick is wired only to the button, and onCloseClick only to
 * the title row's close icon.
 */
package pl.wp.ui_shared.components.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import pl.wp.ui_shared.components.Spacer12
import pl.wp.ui_shared.components.Spacer4
import pl.wp.ui_shared.components.TitleWithCloseButton
import pl.wp.ui_shared.components.desing_system.buttons.PrimaryButton
import pl.wp.ui_shared.theme.AppTheme

@Composable
fun AppBanner(
    modifier: Modifier = Modifier,
    title: String,
    content: String,
    buttonContent: String,
    onClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    // Border and background use the same medium shape, so their corners match. The padding comes
    // after both, so the content is inset inside the outline.
    Column(
        modifier = modifier
            .border(1.5.dp, AppTheme.colors.border, AppTheme.shapes.medium)
            .background(AppTheme.colors.surface, AppTheme.shapes.medium)
            .padding(start = 8.dp, top = 12.dp, end = 8.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title uses h5 here instead of the title row's default h6.
        TitleWithCloseButton(
            title = title,
            style = AppTheme.typography.h5,
            onCloseClick = onCloseClick
        )
        Spacer4()
        // The body text and button each add 8dp of horizontal padding on top of the column's own
        // 8dp.
        Text(
            text = content,
            modifier = Modifier.padding(horizontal = 8.dp),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body2
        )
        Spacer12()
        PrimaryButton(
            text = buttonContent,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            onClick = onClick
        )
    }
}
