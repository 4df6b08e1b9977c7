/*
 * Wraps the base ad params supplier; AdLoader reads doNotTrack through it.
 */
package ad.flow

import ad.provider.StateSupplier

internal class AdTargetingProvider(
    val getBaseAdParams: StateSupplier,
)
