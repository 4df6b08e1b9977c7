/*
 * Shows a banner ad row with a label above a box at least 250 dp tall, which hosts a
 * BannerAdPlacement view. The box shows a skeleton while the item's state is LOADING. A remembered
 * flag makes sure the ad request is shown into the view only once. The flag resets when the item
 * id or request changes, or when the view is reset for reuse.
 */
package pl.wp.ui_home.components.ads

import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import pl.wp.ads.banner.BannerAdPlacement
import pl.wp.ui_home.AdListingItem
import pl.wp.ui_home.R
import pl.wp.ui_shared.components.Spacer2
import pl.wp.ui_shared.components.Spacer4
import pl.wp.ui_shared.components.modifiers.defaultSkeleton
import pl.wp.ui_shared.theme.AppTheme

@Composable
fun BannerAd(listingItem: AdListingItem.BannerAdListingItem) {
    Column {
        Spacer4()
        Text(
            text = stringResource(R.string.ad_label),
            modifier = Modifier.padding(start = 16.dp),
            color = AppTheme.colors.adLabel,
            style = AppTheme.typography.adLabel,
        )
        Spacer2()

        // Collected so the skeleton turns on and off as the item's state flow emits.
        val state by listingItem.state.collectAsState()

        val modifier = Modifier
            .heightIn(min = 250.dp)
            .fillMaxWidth()
            .defaultSkeleton(state == AdListingItem.State.LOADING, RectangleShape)

        // Keyed by id and request, so a different item or request starts at false and gets shown
        // again.
        val loaded = remember(listingItem.id, listingItem.request) {
            mutableStateOf(false)
        }

        Box(
            modifier = modifier,
        ) {
            // Width matches the parent and height wraps the ad, so the box's minimum height holds
            // space until the ad's content arrives.
            AndroidView(
                factory = { context -> BannerAdPlacement(context).apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) } },
                modifier = Modifier.align(Alignment.Center),
                onReset = { loaded.value = false },
                update = {
                    if (!loaded.value) {
                        // update can run on any recomposition, so the flag limits showAd to one
                        // call per view. onReset clears the flag when a lazy list reuses the view
                        // for another item.
                        listingItem.request.showAd(it)
                        loaded.value = true
                    }
                },
            )
        }
        Spacer4()
    }
}
