/*
 * Pairs a screen holder with the ScopeHolder that clears container views.
 */
package ad.flow

import ad.state.ScreenHolder

internal class AdCacheComponents(
    val context: ScreenHolder,
    val clearInMain: ScopeHolder
)
