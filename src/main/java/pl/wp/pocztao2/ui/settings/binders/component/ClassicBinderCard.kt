/*
 * Draws one selectable binder option as a card. The card has a header row with an icon, a title,
 * an optional badge and a switch at the far end. Below it sit a description row and an optional
 * notice. Selection sets three things together: the card background through getBackground, a 2 dp
 * border and the switch's checked state. The card keeps no state of its own, so tapping the switch
 * only calls onBinderClick, and the caller must change isSelected before the card redraws as
 * selected.
 */
package pl.wp.pocztao2.ui.settings.binders.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer
import pl.wp.pocztao2.R
import pl.wp.ui_shared.commons.getStyledText
import pl.wp.ui_shared.components.Spacer4
import pl.wp.ui_shared.components.Spacer8
import pl.wp.ui_shared.components.TopBadge
import pl.wp.ui_shared.components.desing_system.forms.switch_.AppSwitch
import pl.wp.ui_shared.components.modifiers.defaultPlaceholder
import pl.wp.ui_shared.theme.AppTheme

/**
 * isLoading only toggles the placeholder modifier on the switch; the icon, title, badge and
 * description are drawn the same way whatever its value.
 */
@Composable
internal fun ClassicBinderCard(
    modifier: Modifier = Modifier,
    data: ClassicBinderCardData,
    isSelected: Boolean,
    isLoading: Boolean,
    onBinderClick: () -> Unit
) {
    Card(
        modifier = modifier,
        shape = AppTheme.shapes.card,
        backgroundColor = isSelected.getBackground(),
        border = if (isSelected) BorderStroke(2.dp, AppTheme.colors.selectedBorder) else null,
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 4.dp,
                    bottom = 12.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon tint and the title colour both come from infoIconBackgroundColor, so
                // the header is drawn in one colour.
                ClassicBinderIcon(iconRes = data.icon, tint = data.infoIconBackgroundColor)
                Spacer8()
                Text(
                    modifier = Modifier,
                    text = stringResource(id = data.titleRes),
                    color = data.infoIconBackgroundColor,
                    style = AppTheme.typography.title
                )

                Spacer4()

                if (data.hasBadge) {
                    TopBadge(topBadge = stringResource(id = R.string.binder_badge_title))
                }

                // The weighted spacer takes all the width left in the row, so the switch stays at
                // the end whether or not the badge is shown.
                Spacer(modifier = Modifier.weight(1f))

                // The new checked value is ignored and only a click is reported, so the caller
                // decides the next selection while checked stays bound to isSelected.
                AppSwitch(
                    modifier = Modifier.defaultPlaceholder(visible = isLoading),
                    checked = isSelected,
                    onCheckedChange = { onBinderClick() }
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // hasSpanned chooses between getStyledText, which styles the tagged parts of
                // descriptionRes, and a plain stringResource lookup of the same resource.
                if (data.hasSpanned) {
                    // Parts of the description marked "bold" take the title style
                    val spanStyle = AppTheme.typography.title.toSpanStyle().copy(
                        color = AppTheme.colors.secondaryText
                    )
                    Text(
                        text = getStyledText(
                            id = data.descriptionRes,
                            spanStyles = mapOf("bold" to spanStyle)
                        ),
                        color = AppTheme.colors.secondaryText,
                        style = AppTheme.typography.body
                    )
                } else {
                    Text(
                        text = stringResource(id = data.descriptionRes),
                        color = AppTheme.colors.secondaryText,
                        style = AppTheme.typography.body
                    )
                }
            }

            // The notice goes below the description after an 8 dp gap. It sits outside the padded
            // rows, so this code gives it no horizontal padding.
            if (data.notice != null) {
                Spacer8()
                data.notice.invoke()
            }
        }
    }
}

/**
 * Every binder icon is drawn at 20 dp and uses the same content description.
 */
@Composable
private fun ClassicBinderIcon(
    @DrawableRes iconRes: Int,
    tint: Color
) {
    Icon(
        painter = painterResource(iconRes),
        contentDescription = stringResource(id = R.string.binder_icon_content_description),
        modifier = Modifier.size(20.dp),
        tint = tint
    )
}

/**
 * Maps selection to a background: true gives selectedBackground, false gives cardBackground.
 */
@Composable
private fun Boolean.getBackground() =
    if (this) AppTheme.colors.selectedBackground else AppTheme.colors.cardBackground
