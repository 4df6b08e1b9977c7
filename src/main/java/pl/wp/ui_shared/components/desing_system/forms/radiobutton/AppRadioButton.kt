/*
 * Renders a selectable radio-button card in Compose. The card holds an icon and title row, an
 * optional subtitle, an optional info notice and an optional badge centred over its top edge. The
 * caller's selected flag sets the card background, the border, the icon drawable and the icon
 * tint, and clicks go to onItemClick with the radio button role. AppRadioButtonSize supplies the
 * icon size, spacing and subtitle style to the private helpers, so the subtitle lines up under the
 * title.
 */
package pl.wp.ui_shared.components.desing_system.forms.radiobutton

import androidx.annotation.StringRes
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import pl.wp.ui_shared.R
import pl.wp.ui_shared.components.TopBadge
import pl.wp.ui_shared.components.desing_system.notices.InfoNotice
import pl.wp.ui_shared.theme.AppTheme

/**
 * The card keeps no selection state of its own, so the caller must update selected inside
 * onItemClick for the look to change.
 */
@Composable
fun AppRadioButtonCard(
    modifier: Modifier = Modifier,
    selected: Boolean,
    badge: Boolean,
    size: AppRadioButtonSize = AppRadioButtonSize.LARGE,
    @StringRes title: Int? = null,
    @StringRes subtitle: Int? = null,
    @StringRes notice: Int? = null,
    onItemClick: () -> Unit,
) {
    // The badge row comes after the Card in this Box, so it is drawn on top and overlaps the
    // card's top padding.
    Box(contentAlignment = Alignment.TopStart) {
        val shape = AppTheme.shapes.card
        // Clipping before selectable keeps the click ripple inside the card shape, and
        // animateContentSize animates height changes when the subtitle or notice appear or
        // disappear.
        Card(
            modifier = modifier
                .fillMaxWidth()
                // Leaves room for the badge drawn over the card's top edge
                .padding(top = if (badge) 9.dp else 0.dp)
                .clip(shape)
                .selectable(
                    selected = selected,
                    onClick = onItemClick,
                    role = Role.RadioButton,
                )
                .animateContentSize(),
            shape = shape,
            backgroundColor = if (selected) AppTheme.colors.surface else AppTheme.colors.container,
            border = if (selected) BorderStroke(2.dp, AppTheme.colors.content) else null,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Column(
                    modifier = Modifier.padding(
                        horizontal = 12.dp,
                        vertical = 16.dp
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(size.spacing),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        RadioButtonIcon(Modifier, selected, size)
                        // With a null title this row holds only the icon.
                        RadioButtonTitle(title)
                    }
                    // A null subtitle skips the whole row, including its top spacing.
                    if (subtitle != null) {
                        Row(
                            modifier = Modifier.padding(top = size.subtitleTopSpacing),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // Only the defaults reach the colour choice here (enabled true, dimmed
                            // true, selected false), so getSubtitleColor takes its first branch
                            // and, because selected is false, returns the plain subtitle colour.
                            RadioButtonSubtitle(
                                text = subtitle,
                                size = size,
                            )
                        }
                    }
                }
                // The notice sits outside the padded inner column, so it gets no horizontal inset
                // from that padding and only a bottom gap.
                if (notice != null) {
                    InfoNotice(
                        content = stringResource(notice),
                        modifier = Modifier.padding(bottom = 16.dp),
                    )
                }
            }
        }
        if (badge) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                TopBadge(topBadge = stringResource(R.string.radio_button_badge))
            }
        }
    }
}

@Composable
private fun RadioButtonIcon(
    modifier: Modifier = Modifier,
    selected: Boolean,
    size: AppRadioButtonSize,
) {
    // The content description is the same in both states; the selected state is exposed by the
    // selectable modifier on the card.
    Icon(
        painter = painterResource(
            if (selected) R.drawable.ic_radio_selected
            else R.drawable.ic_radio_unselected
        ), contentDescription = stringResource(id = R.string.radio_button_content_description),
        modifier = modifier
            .size(size.iconSize)
            .clip(CircleShape)
            .background(AppTheme.colors.surface),
        tint = if (selected) AppTheme.colors.content else AppTheme.colors.unselected
    )
}

@Composable
private fun RadioButtonSubtitle(
    @StringRes
    text: Int?,
    enabled: Boolean = true,
    dimmed: Boolean = true,
    selected: Boolean = false,
    size: AppRadioButtonSize,
) {
    // Renders nothing for a null id, which repeats the caller's null check.
    if (text != null)
        Text(
            text = stringResource(text),
            color = getSubtitleColor(enabled, dimmed, selected),
            style = size.subtitleStyle,
            modifier = Modifier.padding(start = size.iconSize + size.spacing)
        )
}

@Composable
private fun RadioButtonTitle(
    @StringRes
    title: Int?

) {
    if (title != null)
        Text(
            text = stringResource(title),
            color = AppTheme.colors.content,
            style = AppTheme.typography.body,
        )
}

/**
 * The first parameter receives the enabled flag from RadioButtonSubtitle. When it is false the
 * result is always unselectedSubtitle. When it is true, only the combination of selected and not
 * dimmed gives selectedSubtitle, and every other case gives subtitle.
 */
@Composable
private fun getSubtitleColor(tenant: Boolean, dimmed: Boolean, selected: Boolean): Color {
    return if (tenant) {
        if (selected && !dimmed) {
            AppTheme.colors.selectedSubtitle
        } else {
            AppTheme.colors.subtitle
        }
    } else {
        AppTheme.colors.unselectedSubtitle
    }
}
