/*
 * Groups a screen holder, coroutine scope, dispatcher source, loader and view components into one
 * holder.
 */
package ad.flow

import ad.dispatch.AdServiceImpl
import ad.state.ScreenHolder
import kotlinx.coroutines.CoroutineScope

internal class AdServiceComponents(
    val context: ScreenHolder,
    val scope: CoroutineScope,
    val coroutineDispatchers: AdServiceImpl,
    val loadAd: AdLoader2,
    val setView: AdViewComponents,
)
