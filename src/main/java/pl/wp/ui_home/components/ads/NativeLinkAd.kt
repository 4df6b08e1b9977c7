/*
 * Shows a native link ad in a NativeAdPlacement view indented by 40 dp. A remembered flag makes
 * sure the item's request is rendered into the view only once. While the item's state is LOADING,
 * a skeleton is drawn in the same Box after the view, so it covers the ad.
 */
package pl.wp.ui_home.components.ads

import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import pl.wp.ads.nativead.NativeAdPlacement
import pl.wp.ui_home.AdListingItem
import pl.wp.ui_shared.theme.AppTheme

@Composable
fun NativeLinkAd(
    modifier: Modifier = Modifier,
    listingItem: AdListingItem.NativeLinkAdListingItem,
) {
    val state by listingItem.state.collectAsState()
    Box(
        modifier = modifier.padding(vertical = 8.dp),
    ) {
        // Starts at false for a new id or request, and onReset sets it back to false when the view
        // is reused, so render runs again.
        val loaded = remember(listingItem.id, listingItem.request) {
            mutableStateOf(false)
        }
        AndroidView(
            factory = { context -> NativeAdPlacement(context).apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) } },
            modifier = Modifier
                .padding(start = 40.dp)
                .fillMaxWidth(),
            onReset = { loaded.value = false },
            update = {
                if (!loaded.value) {
                    // update may run many times, but only the first call after a reset renders.
                    listingItem.request.render(it)
                    loaded.value = true
                }
            },
        )
        // Declared after the AndroidView, so the skeleton stays stacked above the ad until the
        // state leaves LOADING.
        if (state == AdListingItem.State.LOADING) {
            NativeLinkSkeleton(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .background(color = AppTheme.colors.skeletonBackground),
            )
        }
    }
}
