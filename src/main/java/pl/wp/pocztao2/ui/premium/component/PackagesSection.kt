/*
 * Renders the premium package picker. A failed Async shows an error illustration with a retry
 * button. Otherwise a horizontally scrolling row of package cards is shown, with placeholder cards
 * while the data is null. When the promoted package is among the cards, a gradient tooltip with a
 * triangular arrow replaces the title above the row. The row writes its width, and the promoted
 * card writes its x position, into one OffsetTrackingState; ScrollToTrackedItem, the tooltip text
 * and the arrow all read that state.
 */
package pl.wp.pocztao2.ui.premium.component

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import pl.wp.pocztao2.R
import pl.wp.pocztao2.ui.premium.PremiumPackagesState.AccountAvailablePackages
import pl.wp.pocztao2.ui.premium.PremiumPackagesState.AvailablePackage
import pl.wp.pocztao2.ui.premium.PremiumPackagesState.NotAvailableToPurchase
import pl.wp.pocztao2.ui.premium.PremiumPackagesState.PackageId
import pl.wp.pocztao2.ui.premium.PremiumPackagesState.PackagePromotion
import pl.wp.pocztao2.ui.premium.data.createAvailablePackage
import pl.wp.ui_shared.components.Spacer24
import pl.wp.ui_shared.components.Spacer4
import pl.wp.ui_shared.components.Spacer8
import pl.wp.ui_shared.components.desing_system.buttons.PrimaryButton
import pl.wp.ui_shared.components.illustration.errorIllustration
import pl.wp.ui_shared.components.modifiers.defaultPlaceholder
import pl.wp.ui_shared.theme.AppIllustration
import pl.wp.ui_shared.theme.AppTheme
import pl.wp.ui_shared.theme.errorIllustrationColors

/**
 * Fail is checked first, so a failed Async always shows the error screen. For any other Async
 * state, invoking it gives the packages or null, and null makes the list show placeholders.
 */
@Composable
internal fun PackagesSection(
    accountPackages: Async<AccountAvailablePackages>,
    promotedPackage: PackagePromotion?,
    isExtend: Boolean,
    modifier: Modifier = Modifier,
    onRetryFetchPackages: () -> Unit = {},
    onSelectPackage: (PackageId) -> Unit = { _ -> },
) {
    if (accountPackages is Fail) {
        // Only the error view gets horizontal padding here; the list takes the modifier unchanged
        // and pads its own children.
        PackagesLoadingError(onRetryFetchPackages, modifier.padding(horizontal = 16.dp))
    } else {
        val packages = accountPackages()?.availablePackages
        PackagesList(packages, promotedPackage, isExtend, onSelectPackage, modifier)
    }
}

@Composable
internal fun PackagesLoadingError(onRetry: () -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            imageVector = AppIllustration.errorIllustration(AppTheme.colors.errorIllustrationColors()),
            contentDescription = stringResource(R.string.premium_packages_fetch_error)
        )
        Spacer24()
        Text(
            text = stringResource(R.string.premium_packages_fetch_error),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.h3
        )
        Spacer8()
        PrimaryButton(
            text = stringResource(R.string.premium_packages_retry_fetch),
            modifier = Modifier.fillMaxWidth(),
            onClick = onRetry,
        )
    }
}

@Composable
private fun PackagesList(
    packages: List<AvailablePackage>?,
    promotedPackage: PackagePromotion?,
    isExtend: Boolean,
    onSelectPackage: (PackageId) -> Unit,
    modifier: Modifier = Modifier
) {
    // While data is loading, two preview packages are shown as placeholders
    val placeholderPackages = remember(packages) {
        packages ?: List(2) { createAvailablePackage((it + 1).toString()) }
    }
    // True only when some displayed package, placeholders included, has the promoted id. The
    // result is recomputed only when the promotion or the package list changes.
    val showTooltip = remember(promotedPackage, placeholderPackages) {
        placeholderPackages.any { it.id == promotedPackage?.id }
    }

    // Drives the placeholder shimmer on the title and cards and keeps the extend title hidden
    // until real data arrives.
    val waitingForData = remember(packages) { packages == null }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {
        // The title and the tooltip never show together. While waiting for data the select title
        // is always used, even when isExtend is true.
        if (!showTooltip) {
            Text(
                text = stringResource(
                    if (isExtend && !waitingForData) R.string.premium_packages_title_extend_package
                    else R.string.premium_packages_title_select_package
                ),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .defaultPlaceholder(waitingForData),
                color = AppTheme.colors.primary,
                style = AppTheme.typography.h3
            )
            Spacer4()
        }
        Column(modifier = Modifier
            .height(IntrinsicSize.Min)
            .align(Alignment.CenterHorizontally)
        ) {
            // A single state instance is shared by the scroll effect, the tooltip and the row, so
            // the row's writes reach the other two readers.
            val state = rememberOffsetTrackingState(rememberScrollState())
            ScrollToTrackedItem(state)
            if (promotedPackage != null && showTooltip) {
                PromotePackageTooltip(
                    promotion = promotedPackage,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    state
                )
            }

            // When showTooltip is false, no card has this id, so this row never sets floatOffset.
            Packages(
                state,
                placeholderPackages,
                onSelectPackage,
                isExtend,
                waitingForData,
                promotedPackage?.id
            )
        }
        Spacer4()
        Text(
            text = stringResource(R.string.premium_package_vat_included),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = AppTheme.colors.primary,
            style = AppTheme.typography.caption
        )
    }
}

@Composable
private fun Packages(
    state: OffsetTrackingState,
    packages: List<AvailablePackage>,
    onSelectPackage: (PackageId) -> Unit,
    isExtend: Boolean,
    waitingForData: Boolean,
    activeTooltipPackageId: PackageId?
) {
    // onSizeChanged comes before horizontalScroll, so the width it reports is the visible viewport
    // rather than the full scrollable content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .onSizeChanged { state.setIntOffset(it.width) }
            .horizontalScroll(state.scrollState)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally)
    ) {
        packages.forEach { package_ ->
            val packageModifier = Modifier
                .defaultPlaceholder(waitingForData)
                .then(
                    // Only the promoted package reports its position for the tooltip
                    if (package_.id == activeTooltipPackageId) {
                        // onPlaced runs on every placement, so the stored x follows the card
                        // whenever layout moves it.
                        Modifier.onPlaced { state.setFloatOffset(it.positionInParent().x) }
                    } else Modifier
                )
            PackageItem(
                ap = package_,
                isExtend = isExtend,
                onClick = { onSelectPackage(package_.id) },
                modifier = packageModifier
            )
        }
    }
}

@Composable
private fun PackageItem(
    ap: AvailablePackage,
    isExtend: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val availability = ap.purchaseAvailability
    // Blocked takes priority over extend and select. For example, a package that cannot be bought
    // shows as Blocked even when isExtend is true.
    val action = remember(availability, onClick, isExtend) {
        if (ap.purchaseAvailability is NotAvailableToPurchase) {
            // Blocked receives only the availableDate, not onClick.
            PackageItemAction.Blocked((ap.purchaseAvailability as NotAvailableToPurchase).availableDate)
        } else if (isExtend) {
            PackageItemAction.Extend(onClick)
        } else {
            PackageItemAction.Select(onClick)
        }
    }
    PackageItem(
        name = ap.name,
        price = ap.price.amount,
        currency = ap.price.currency,
        modifier = modifier,
        topBadgeText = ap.topBadge,
        bottomBadgeText = ap.bottomBadge,
        action = action
    )
}

// Scrolls the row so that the tracked item lands in the middle of the visible width.
@Composable
internal fun ScrollToTrackedItem(
    state: OffsetTrackingState,
    key: Any? = null,
) {
    // The keys are booleans, so the effect restarts only when an offset switches between zero and
    // non-zero, or when key changes. Later position changes do not trigger another scroll.
    LaunchedEffect(key, state.intOffset != 0, state.floatOffset != 0f) {
        if (state.intOffset != 0 && state.floatOffset != 0f) {
            // With floatOffset 600 and intOffset 400, scrollTo is 600 - 200 = 400. After that
            // scroll, x 600 sits 200 px from the viewport start, which is half its width.
            val scrollTo = state.floatOffset.toInt() - state.intOffset / 2
            state.scrollState.animateScrollTo(scrollTo)
        }
    }
}

@Composable
private fun PromotePackageTooltip(
    promotion: PackagePromotion,
    modifier: Modifier = Modifier,
    offsetState: OffsetTrackingState,
) {
    val density = LocalDensity.current
    // This is the distance from either tooltip edge within which the tooltip is shifted to keep
    // following the tracked position.
    val limiterHalfWidth = with(density) { 32.dp.toPx() }

    Column(
        modifier = modifier.testTag("PremiumPackagePromotion"),
        verticalArrangement = Arrangement.Top,
    ) {
        // parseColor throws on a string it cannot parse. An empty list falls back to the primary
        // colour, so createBrush always gets at least one colour.
        val gradientColors = promotion.backgroundColorsHex
            .map { parseHexColor(it) }
            .ifEmpty { listOf(AppTheme.colors.primary) }
        val textBackgroundBrush: Brush = createBrush(gradientColors)
        // The text is shifted only near the edges by tooltipOffsetModifier, while the arrow below
        // it always follows relativeOffset.
        Text(
            text = promotion.text,
            modifier = Modifier
                .tooltipOffsetModifier(offsetState, limiterHalfWidth)
                .background(brush = textBackgroundBrush, shape = AppTheme.shapes.small)
                .padding(8.dp),
            style = AppTheme.typography.label,
            color = parseHexColor(promotion.textColorHex)
        )

        // The arrow follows the tracked item, centered on its position
        TriangleShape(
            textBackgroundBrush,
            Modifier
                .size(24.dp, 12.dp)
                .graphicsLayer { translationX = offsetState.relativeOffset - size.width / 2 }
        )
    }
}

/**
 * The Spacer has no content and only provides the sized box. drawWithCache keeps the path until
 * the size changes.
 */
@Composable
private fun TriangleShape(triangleBrush: Brush, modifier: Modifier = Modifier) {
    Spacer(modifier = modifier.drawWithCache {
        val path = Path().apply {
            // Start at the top-left of the box
            moveTo(0f, 0f)
            // Line to the top-right of the box
            lineTo(size.width, 0f)
            // Line to the bottom-middle of the box
            lineTo(size.width / 2, size.height)
            // Close the path to draw a line back to the start
            close()
        }
        onDrawBehind {
            drawPath(
                path = path,
                brush = triangleBrush
            )
        }
    })
}

private fun createBrush(colors: List<Color>): Brush {
    // A gradient needs at least two colours, so a single colour becomes a SolidColor.
    return if (colors.size < 2) SolidColor(colors.first()) else Brush.linearGradient(colors)
}

private fun parseHexColor(hex: String): Color {
    // Android's parseColor gives an ARGB int, for example from "#RRGGBB" or "#AARRGGBB", which is
    // wrapped into a Compose Color.
    val parsedColor = AndroidColor.parseColor(hex)
    return Color(parsedColor)
}

// Shifts the tooltip only when the tracked position comes closer than offsetLimit to either edge.
private fun Modifier.tooltipOffsetModifier(
    state: OffsetTrackingState,
    offsetLimit: Float
) = graphicsLayer {
    // For example, with a width of 300 and a limit of 80, an offset of 250 exceeds 220 and shifts
    // the text by +30, and an offset of 20 shifts it by -60. Any offset from 80 to 220 leaves
    // translationX untouched.
    val relativeOffset = state.relativeOffset
    if (relativeOffset > size.width - offsetLimit) {
        translationX = relativeOffset - (size.width - offsetLimit)
    } else if (relativeOffset < offsetLimit) {
        translationX = relativeOffset - offsetLimit
    }
}
