package ad.flow

import ad.dispatch.AdServiceImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Pairs a coroutine scope with the AdServiceImpl passed alongside it.
 */
internal class ScopeHolder(
    val scope: CoroutineScope,
    val coroutineDispatchers: AdServiceImpl,
)
