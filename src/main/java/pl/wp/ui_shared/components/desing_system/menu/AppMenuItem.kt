/*
 * Draws one tappable menu row for a shared design system: an optional leading chevron, a main icon
 * with an optional badge dot, a one-line title with optional trailing text, and an optional
 * trailing action icon. AppMenuItem builds the outer row and then calls ChevronIcon, MenuIcon,
 * MenuTitle and ActionIcon in that left-to-right order. A single AppMenuItemColors instance is
 * passed down to each part. The selected flag changes only the container color and the title's
 * text style. The trailing icon has its own click handler, separate from the row's onClick.
 */
package pl.wp.ui_shared.components.desing_system.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import pl.wp.ui_shared.components.Spacer2
import pl.wp.ui_shared.components.Spacer24
import pl.wp.ui_shared.components.Spacer4
import pl.wp.ui_shared.components.Spacer6
import pl.wp.ui_shared.components.Spacer8
import pl.wp.ui_shared.components.modifiers.tintOnClick
import pl.wp.ui_shared.theme.AppTheme

/**
 * onTrailingClick can only fire when trailingIcon is non-null, because otherwise no trailing icon
 * is drawn.
 */
@Composable
fun AppMenuItem(
    modifier: Modifier = Modifier,
    content: String,
    endText: String? = null,
    icon: Int,
    colors: AppMenuItemColors = AppMenuItemColors.defaults(),
    chevronIcon: Int? = null,
    trailingIcon: Int? = null,
    selected: Boolean = false,
    hasBadge: Boolean = false,
    paddingValues: PaddingValues = PaddingValues(
        horizontal = 8.dp,
        vertical = 9.dp
    ),
    onClick: () -> Unit = {},
    onTrailingClick: () -> Unit = {}
) {
    // The container color is read through a State delegate, so a change in the color returned for
    // the current selected value recomposes the row.
    val containerColor by colors.containerColor(selected)
    // A selected row uses the semibold small body style and an unselected row uses the regular
    // body style.
    val textStyle by rememberUpdatedState(
        if (selected) AppTheme.typography.semiBoldBodySmall
        else AppTheme.typography.regularBody
    )
    // The caller's modifier comes first, so it acts outside the clip. Clip precedes background and
    // tintOnClick so the fill and the click tint both stay within the large rounded shape. Padding
    // is applied last, so the padded area is part of the filled, clickable surface.
    Row(
        modifier = modifier
            .clip(AppTheme.shapes.large)
            .background(containerColor)
            .tintOnClick(
                onClick = onClick,
                borderShape = AppTheme.shapes.large,
                tint = AppTheme.colors.onSurface,
            )
            .fillMaxWidth()
            .padding(paddingValues),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ChevronIcon(chevronIcon = chevronIcon, color = colors.contentColor)
        // The plain Modifier passed here is used only by the badge box, not by the icon itself.
        MenuIcon(icon = icon, colors = colors, hasBadge = hasBadge, modifier = Modifier)
        MenuTitle(content = content, style = textStyle, colors = colors, endText = endText)
        ActionIcon(trailingIcon = trailingIcon, colors = colors, onTrailingClick = onTrailingClick)
    }
}

@Composable
fun ChevronIcon(
    chevronIcon: Int?,
    color: Color
) {
    // When chevronIcon is null nothing is emitted, not even the spacers, so the row starts
    // directly with the menu icon.
    if (chevronIcon != null) {
        Spacer6()
        Icon(
            painter = painterResource(id = chevronIcon),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = color
        )
        Spacer2()
    }
}

@Composable
fun MenuIcon(
    icon: Int,
    colors: AppMenuItemColors,
    hasBadge: Boolean,
    modifier: Modifier
) {
    // The Box centers the 20dp icon, and the badge, when present, overlaps the icon's top-end
    // corner.
    Box(contentAlignment = Alignment.Center) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = colors.contentColor
        )
        if (hasBadge) {
            // The badge is an 8dp filled circle with no content.
            Box(
                modifier = modifier
                    .size(8.dp)
                    .background(
                        color = colors.badgeColor,
                        shape = CircleShape
                    )
                    .wrapContentSize()
                    .align(Alignment.TopEnd),
                contentAlignment = Alignment.Center,
            ) {
            }
        }
    }
    // The gap after the icon is narrower when a badge is shown: Spacer4 with a badge, Spacer8
    // without.
    if (hasBadge) Spacer4() else Spacer8()
}

@Composable
fun MenuTitle(
    content: String,
    style: TextStyle,
    colors: AppMenuItemColors,
    endText: String?
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // weight(1f, fill = false) measures the title after endText and lets it shrink and
        // ellipsize only when both don't fit, so endText stays fully visible. alignByBaseline
        // keeps the two differently styled texts on one baseline.
        Text(
            modifier = Modifier
                .alignByBaseline()
                .weight(1f, fill = false),
            text = content,
            style = style,
            color = colors.contentColor,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        if (endText != null) {
            Spacer2()
            Text(
                modifier = Modifier.alignByBaseline(),
                text = endText,
                style = AppTheme.typography.regularBodySmall,
                color = colors.endTextColor,
                maxLines = 1,
            )
        }
    }
}

@Composable
fun ActionIcon(
    trailingIcon: Int?,
    colors: AppMenuItemColors,
    onTrailingClick: () -> Unit
) {
    // The trailing icon has its own clickable with the Button role, separate from the row-wide
    // tintOnClick handler.
    if (trailingIcon != null) {
        Spacer24()
        Icon(
            painter = painterResource(id = trailingIcon),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .clickable(role = Role.Button, onClick = onTrailingClick),
            tint = colors.trailingIconColor
        )
    }
}
