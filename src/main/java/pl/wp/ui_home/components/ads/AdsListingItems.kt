/*
 * Builds the home screen's ad listing and keeps it in step with the ads state, the folder and the
 * lifecycle. A Hilt entry point supplies the page view id provider. The provider and the state go
 * into one remembered AdListingItems, which is refreshed when a key changes and on each start, and
 * has its ads destroyed on stop.
 */
package pl.wp.ui_home.components.ads

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import dagger.hilt.android.EntryPointAccessors
import pl.wp.ads.api.nativead.Asset
import pl.wp.ads.api.nativead.Assets
import pl.wp.ads.api.nativead.Data
import pl.wp.ads.api.nativead.Image
import pl.wp.ads.api.nativead.Title
import pl.wp.ui_home.ads.AdsState
import pl.wp.ui_home.ads.hilt.PageViewIdProviderEntryPoint
import pl.wp.ui_shared.components.LifecycleEvents
import pl.wp.ui_shared.folders.FolderId

@Composable
internal fun getAdsListingItems(
    adsState: State<AdsState>,
    id: FolderId?, // key for refresh
): AdListingItems {
    val context = LocalContext.current
    // Remembered without keys, so the entry point lookup runs only on the first composition.
    val pageViewIdProvider = remember {
        EntryPointAccessors.fromApplication(
            context,
            PageViewIdProviderEntryPoint::class.java,
        ).pageViewIdProvider
    }

    // Also keyless, so a later call with a different State object still keeps the first one.
    val items = remember {
        AdListingItems(
            adsState = adsState,
            pageViewIdProvider = pageViewIdProvider,
        )
    }

    // Fires on the first composition and again whenever the state value or the folder id changes.
    LaunchedEffect(key1 = adsState.value, key2 = id) {
        items.refresh()
    }

    LifecycleEvents {
        onStart { items.refresh() }
        onStop { items.destroyAds() }
    }

    return items
}

/**
 * Fixed asset description: an optional image, a required title and two data entries, of which only
 * the first is required.
 */
val sampleAssets = Assets(
    assets = listOf(
        Asset(
            id = 2,
            required = false,
            image = Image(type = 1, w = 50, h = 50),
        ),
        Asset(
            id = 0,
            required = true,
            title = Title(
                len = 25,
            ),
        ),
        Asset(
            id = 5,
            required = true,
            data = Data(type = 1),
        ),
        Asset(
            id = 4,
            required = false,
            data = Data(type = 12),
        ),
    ),
)
