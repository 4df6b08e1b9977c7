/*
 * Shows a premium benefits section: a heading followed by three collapsible cards. Each card keeps
 * its own saved expanded flag, and a tap anywhere inside the card flips it. That flag sets the
 * card's shadow and background. It also decides whether the header shows a check icon, which way
 * the chevron points, and whether the card's content lambda is drawn under the header.
 * BenefitCardContent is a building block for those card bodies: an optional centred image above a
 * line of body text.
 */
package pl.wp.pocztao2.ui.premium.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.annotation.StringRes
import pl.wp.pocztao2.R
import pl.wp.ui_shared.components.Spacer12
import pl.wp.ui_shared.components.Spacer16
import pl.wp.ui_shared.components.Spacer8
import pl.wp.ui_shared.theme.AppTheme

@Composable
fun BenefitsSection(modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        BenefitsIntroductionText()
        Spacer12()
        // Each call keeps its own saved flag, so expanding one card leaves the other two as they
        // are.
        ExpandableBenefitCard(
            modifier = Modifier,
            title = R.string.premium_packages_no_ads_banners_title,
            content = ComposableSingletonsBenefitsSectionKt.adsBannerContent,
        )
        Spacer8()
        ExpandableBenefitCard(
            modifier = Modifier,
            title = R.string.premium_packages_no_ads_messages_title,
            content = ComposableSingletonsBenefitsSectionKt.adsMessagesContent,
        )
        Spacer8()
        ExpandableBenefitCard(
            modifier = Modifier,
            title = R.string.premium_packages_helpdesk_title,
            content = ComposableSingletonsBenefitsSectionKt.helpdeskContent,
        )
    }
}

@Composable
private fun BenefitsIntroductionText() {
    Text(
        text = stringResource(R.string.premium_packages_benefits_header),
        modifier = Modifier.padding(horizontal = 16.dp),
        color = AppTheme.colors.onSurface,
        style = AppTheme.typography.h6,
    )
}

@Composable
private fun ExpandableBenefitCard(
    modifier: Modifier = Modifier,
    @StringRes title: Int,
    content: @Composable () -> Unit,
) {
    // Expansion state survives configuration changes and is reset when the title changes
    var expanded by
        rememberSaveable(title) {
            mutableStateOf(false)
        }
    // The shadow comes from the shadow modifier rather than Card elevation, which is fixed at 0,
    // so it can use the theme shadow colour for both ambient and spot light.
    Card(
        modifier =
            modifier
                .padding(horizontal = 16.dp)
                .shadow(
                    elevation = mapElevation(8.dp, expanded),
                    shape = AppTheme.shapes.card,
                    ambientColor = AppTheme.colors.shadow,
                    spotColor = AppTheme.colors.shadow,
                ),
        shape = AppTheme.shapes.card,
        backgroundColor = mapBackground(AppTheme.colors.text, expanded),
        elevation = 0.dp,
    ) {
        // The clickable comes before padding, so the tap target and ripple cover the 16dp padding
        // as well as the content.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable(
                    role = Role.Button,
                    onClick = { expanded = !expanded },
                )
                .padding(16.dp),
        ) {
            Column {
                BenefitCardHeader(
                    modifier = modifier,
                    included = expanded,
                    title = title,
                )
                // A collapsed card shows only its header; the spacer and content are composed only
                // while expanded.
                if (expanded) {
                    Spacer16()
                    content()
                }
            }
        }
    }
}

/**
 * Returns the given elevation only when expanded: mapElevation(8.dp, true) gives 8.dp, and
 * mapElevation(8.dp, false) gives 0.dp, so collapsed cards cast no shadow.
 */
@Composable
private fun mapElevation(elevation: Dp, expanded: Boolean): Dp = elevation.takeIf { expanded } ?: 0.dp

/**
 * An expanded card takes the theme text colour as its background, and a collapsed one falls back
 * to the surface colour.
 */
@Composable
private fun mapBackground(color: Color, expanded: Boolean): Color =
    color.takeIf { expanded } ?: AppTheme.colors.surface

@Composable
private fun BenefitCardHeader(modifier: Modifier, included: Boolean, @StringRes title: Int) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The caller passes the card's expanded flag as included, so this check icon and its
        // spacer appear only while the card is collapsed.
        if (!included) {
            Icon(
                modifier = Modifier.size(20.dp),
                painter = painterResource(id = R.drawable.ic_check_circle),
                contentDescription = null,
                tint = AppTheme.colors.primary,
            )
            Spacer8()
        }
        // With weight(1f) the title takes the width left after the icons, which keeps the chevron
        // at the row's end and makes long titles wrap instead of squeezing it.
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(title),
            color = AppTheme.colors.onSurface,
            textAlign = TextAlign.Start,
            style = AppTheme.typography.subtitle1,
        )
        Spacer16()
        ExpandIndicator(included)
    }
}

@Composable
private fun ExpandIndicator(included: Boolean) {
    // The chevron points down when collapsed and is turned 180 degrees when expanded. Its content
    // description names the action a tap would perform: collapse when open, expand when closed.
    Icon(
        modifier = (if (included) Modifier.rotate(180f) else Modifier).size(20.dp),
        painter = painterResource(id = R.drawable.ic_chevron_down),
        contentDescription = stringResource(if (included) R.string.expandable_collapse else R.string.expandable_expand),
        tint = AppTheme.colors.primary,
    )
}

/**
 * When vector is null, only the spacer and text are drawn. Otherwise the image is centred in a
 * full-width row with 8dp vertical padding. The caller's modifier is applied to both the row and
 * the text.
 */
@Composable
internal fun BenefitCardContent(
    modifier: Modifier = Modifier,
    vector: ImageVector?,
    @StringRes title: Int,
) {
    if (vector != null) {
        Row(modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp), horizontalArrangement = Arrangement.Center) {
            Image(
                imageVector = vector,
                contentDescription = null,
                modifier = Modifier,
            )
        }
    }
    Spacer16()
    Text(
        text = stringResource(title),
        modifier = modifier,
        color = AppTheme.colors.onSurface,
        style = AppTheme.typography.body1,
    )
}
