/*
 * Draws a full-width, bordered settings row that shows an icon followed by a title taken from a
 * string resource. The card unpacks SimplifiedBinderCardData and passes its icon and isBold flag
 * to SimplifiedBinderIcon. Both the icon tint and the title color go through mapColor, so one flag
 * switches them together.
 */
package pl.wp.pocztao2.ui.settings.binders.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.wp.pocztao2.R
import pl.wp.ui_shared.components.Spacer8
import pl.wp.ui_shared.theme.AppTheme

/**
 * This is a minimum height only, because heightIn lets a title that wraps make the card taller.
 */
val cardHeight = 48.dp

@Composable
fun SimplifiedBinderCard(
    modifier: Modifier = Modifier,
    data: SimplifiedBinderCardData,
) = with(data) {
    // Padding comes last in the chain, so it insets only the icon and text while the border and
    // background span the full width.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .heightIn(min = cardHeight)
                .border(
                    border = BorderStroke(width = 1.dp, color = AppTheme.colors.border),
                    shape = AppTheme.shapes.medium,
                ).background(color = AppTheme.colors.surface)
                .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon and the title read the same isBold value, so they always share one color.
        SimplifiedBinderIcon(iconRes = icon, isBold = isBold)
        Spacer8()
        Text(
            text = stringResource(titleRes),
            color = mapColor(AppTheme.colors.onSurface, isBold),
            style = AppTheme.typography.body1,
        )
    }
}

@Composable
fun SimplifiedBinderIcon(
    @DrawableRes iconRes: Int,
    isBold: Boolean,
) {
    // The fixed 20.dp icon fits inside the 48.dp minimum height and is centered vertically by the
    // row.
    Icon(
        painter = painterResource(iconRes),
        contentDescription = stringResource(id = R.string.binder_icon_content_description),
        modifier = Modifier.size(20.dp),
        tint = mapColor(AppTheme.colors.onSurface, isBold),
    )
}

// Uses the given color when enabled, otherwise falls back to the theme's secondary color.
@Composable
fun mapColor(
    color: Color,
    enabled: Boolean,
) = when (enabled) {
    true -> color
    // For example, isBold = false gives secondary for both the icon tint and the title, whatever
    // color is passed in.
    false -> AppTheme.colors.secondary
}
