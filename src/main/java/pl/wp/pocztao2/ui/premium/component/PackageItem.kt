/*
 * Renders a premium package card with a label, the package name, a formatted price, and either a
 * select/extend button or a blocked-until notice. PackageItem nests three wrappers. TopBadgeLayout
 * places an optional pill badge so it overlaps the top of everything below it. BottomBadgeLayout
 * optionally frames the card in badge colour with text underneath, and CardLayout draws the card
 * itself. The price and date strings come from composition-local formatters and are remembered
 * until the formatter or the inputs change. TopBadgeLayoutPolicy needs exactly two children, which
 * TopBadge always supplies by emitting empty text when there is no badge.
 */
package pl.wp.pocztao2.ui.premium.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import java.math.BigDecimal
import java.util.Currency
import java.util.Date
import pl.wp.pocztao2.R
import pl.wp.pocztao2.ui.utils.LocalDateFormatter
import pl.wp.pocztao2.ui.utils.LocalPriceFormatter
import pl.wp.ui_shared.components.Spacer12
import pl.wp.ui_shared.components.Spacer4
import pl.wp.ui_shared.components.Spacer8
import pl.wp.ui_shared.components.desing_system.buttons.PrimaryButton
import pl.wp.ui_shared.theme.AppTheme

/**
 * Whether topBadgeText is non-null is the only thing that picks the highlighted style. A non-null
 * value gives the card the selected background and an accent border, and it also inverts the price
 * box colour. The default action is Select with a click handler that does nothing.
 */
@Composable
fun PackageItem(
    name: String,
    price: BigDecimal,
    currency: Currency,
    modifier: Modifier = Modifier,
    topBadgeText: String? = null,
    bottomBadgeText: String? = null,
    action: PackageItemAction = PackageItemAction.Select(onSelectClick = {}),
) = TopBadgeLayout(
    topBadgeText = topBadgeText,
    modifier = modifier,
) {
    BottomBadgeLayout(
        bottomBadgeText = bottomBadgeText,
    ) {
        CardLayout(topBadgeText != null) {
            TypeText(stringResource(R.string.premium_package_no_ads))
            NameText(name)
            Spacer12()
            PriceBox(
                price = price,
                currency = currency,
                modifier = Modifier.background(
                    color = if (topBadgeText != null) {
                        AppTheme.colors.background
                    } else {
                        AppTheme.colors.selected
                    },
                    shape = AppTheme.shapes.medium,
                ),
                action = action,
            )
        }
    }
}

/**
 * The badge is emitted first and the content second, because TopBadgeLayoutPolicy destructures its
 * measured children in exactly that order as (badge, content).
 */
@Composable
private fun TopBadgeLayout(
    topBadgeText: String?,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) = Layout(
    content = {
        TopBadge(text = topBadgeText)
        content()
    },
    modifier = modifier.height(IntrinsicSize.Min),
    measurePolicy = TopBadgeLayoutPolicy
)

/**
 * With bottom text, the column gets the badge background plus 4dp side padding, so the colour
 * shows as a thin frame beside the card and as a band holding the text beneath it. Without it, the
 * column only wraps the card.
 */
@Composable
private fun BottomBadgeLayout(
    bottomBadgeText: String?,
    content: @Composable () -> Unit,
) = Column(
    modifier = if (bottomBadgeText != null) {
        Modifier
            .background(
                color = AppTheme.colors.badge,
                shape = AppTheme.shapes.medium,
            )
            .padding(horizontal = 4.dp)
            .height(IntrinsicSize.Min)
    } else {
        Modifier
    },
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    content()
    if (bottomBadgeText != null) {
        Spacer4()
        Text(
            text = bottomBadgeText,
            modifier = Modifier.testTag("PremiumPackageItemBottomBadge"),
            color = AppTheme.colors.accent,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body,
        )
        Spacer8()
    }
}

/**
 * The first padding, applied before the background, is an 8dp outer margin around the pill. The
 * second is inner padding inside the coloured area. RoundedCornerShape(50) means 50 percent
 * corners, which gives a pill shape.
 */
@Composable
private fun TopBadge(text: String?) = if (text != null) {
    Text(
        text = text,
        modifier = Modifier
            .wrapContentWidth()
            .padding(horizontal = 8.dp)
            .background(
                color = AppTheme.colors.accent,
                shape = RoundedCornerShape(50)
            )
            .padding(horizontal = 8.dp)
            .testTag("PremiumPackageItemTopBadge"),
        color = AppTheme.colors.background,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.badge,
    )
} else {
    // Emitting empty text keeps the child count at two, so the measure policy does not throw.
    // Using the same badge style reserves a badge-height line, so content sits at roughly the same
    // offset as when a badge is shown.
    Text(text = "", style = AppTheme.typography.badge)
}

/**
 * isISelect switches both the background and a 1dp accent border, and the 158dp minimum width
 * keeps narrow names from shrinking the card. The shadow is drawn with the same medium shape as
 * the card, so its outline follows the rounded corners.
 */
@Composable
private fun CardLayout(
    isISelect: Boolean,
    content: @Composable () -> Unit,
) = Card(
    modifier = Modifier
        .widthIn(min = 158.dp)
        .height(IntrinsicSize.Min)
        .shadow(
            elevation = 8.dp,
            shape = AppTheme.shapes.medium,
            ambientColor = AppTheme.colors.shadow,
            spotColor = AppTheme.colors.shadow,
        ),
    shape = AppTheme.shapes.medium,
    backgroundColor = if (isISelect) AppTheme.colors.selected else AppTheme.colors.background,
    border = if (isISelect) BorderStroke(
        width = 1.dp,
        color = AppTheme.colors.accent
    ) else null,
) {
    Column(
        modifier = Modifier.padding(
            start = 8.dp,
            top = 16.dp,
            end = 8.dp,
            bottom = 8.dp,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Content inside the card defaults to the accent colour at full alpha. TypeText and
        // NameText still pass their own colours explicitly, so this only affects children that
        // leave colour unset.
        ProvideContentColor(
            color = AppTheme.colors.accent,
        ) {
            content()
        }
    }
}

@Composable
private fun TypeText(type: String) = Text(
    text = type,
    color = AppTheme.colors.text,
    textAlign = TextAlign.Center,
    style = AppTheme.typography.body,
)

@Composable
private fun NameText(name: String) = Text(
    text = name,
    color = AppTheme.colors.accent,
    textAlign = TextAlign.Center,
    style = AppTheme.typography.title,
)

@Composable
private fun PriceBox(
    price: BigDecimal,
    currency: Currency,
    action: PackageItemAction,
    modifier: Modifier = Modifier,
) = Column(
    modifier = modifier
        .padding(4.dp)
        .fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    val finalPriceString = rememberFormattedPrice(price, currency)
    Text(
        text = finalPriceString,
        color = AppTheme.colors.accent,
        style = AppTheme.typography.price,
    )
    Spacer(
        modifier = Modifier.width(width = 54.dp),
    )
    // Select and Extend both draw a full-width PrimaryButton with the same test tag and differ
    // only in label and callback. Blocked replaces the button entirely with a date notice.
    when (action) {
        is PackageItemAction.Select -> PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("PremiumPackageItemButton"),
            text = stringResource(R.string.premium_package_select),
            onClick = action.onSelectClick
        )

        is PackageItemAction.Extend -> PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("PremiumPackageItemButton"),
            text = stringResource(R.string.premium_package_extend),
            onClick = action.onExtendClick
        )

        is PackageItemAction.Blocked -> BlockInfo(blockedUntil = action.blockedUntil)
    }
}

/**
 * The formatted price is remembered and recomputed whenever the formatter, price or currency
 * changes. BigDecimal equality includes scale, so 1.0 and 1.00 count as different keys and trigger
 * a fresh format.
 */
@Composable
private fun rememberFormattedPrice(
    price: BigDecimal,
    currency: Currency
): String {
    val priceFormatter = LocalPriceFormatter.current
    return remember(priceFormatter, price, currency) {
        priceFormatter.format(price, currency)
    }
}

/**
 * The date is formatted once per blockedUntil and formatter pair, then passed as the format
 * argument of the blocked string resource.
 */
@Composable
private fun BlockInfo(blockedUntil: Date) {
    val dateFormatter = LocalDateFormatter.current
    val formattedDate = remember(blockedUntil, dateFormatter) {
        dateFormatter.formatDate(blockedUntil)
    }
    val text = stringResource(R.string.premium_package_blocked, formattedDate)
    Text(
        text = text,
        modifier = Modifier
            .background(AppTheme.colors.surface)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        color = AppTheme.colors.text,
        style = AppTheme.typography.label,
    )
}

/**
 * Sets both content colour and content alpha for the subtree. The alpha defaults to 1f, so callers
 * get fully opaque text unless they pass something else.
 */
@Composable
private fun ProvideContentColor(
    color: Color,
    alpha: Float = 1f,
    content: @Composable () -> Unit
) = CompositionLocalProvider(
    LocalContentColor provides color,
    LocalContentAlpha provides alpha,
    content = content
)


// Centres the badge horizontally over the content, overlapping its top edge by half the badge height.
private object TopBadgeLayoutPolicy : MeasurePolicy {
    // Both children are measured with the same incoming constraints, and the width is the wider of
    // the two. The height is half the badge plus the content, so the badge's top half sticks out
    // above the content. Example: a 60×20 badge and 160×200 content give a 160×210 layout, with
    // the content at y=10 and the badge at x=50, y=0. Integer division means a 21-pixel badge
    // yields an offset of 10.
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Any count other than two would break the (badge, content) destructuring below, so the
        // policy fails early with a clear message.
        if (measurables.size != 2) {
            throw IllegalArgumentException("Badge layout supports only 2 children")
        }
        val placeables = measurables.map {
            it.measure(constraints)
        }
        val (badge, content) = placeables

        val width = placeables.maxOf { placeable -> placeable.width }

        val halfBadgeHeight = badge.height / 2

        return layout(width, halfBadgeHeight + content.height) {
            content.place(0, halfBadgeHeight)
            // The badge is placed after the content, so it draws on top of the card edge it
            // overlaps.
            badge.place((width / 2) - (badge.width / 2), 0)
        }
    }
}
