/*
 * Wraps a single screen holder for code that needs only it.
 */
package ad.flow

import ad.state.ScreenHolder

internal class AdContextHolder(
    val context: ScreenHolder
)
