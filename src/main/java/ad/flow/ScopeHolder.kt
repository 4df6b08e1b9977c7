/*
 * Clears a container view by launching a coroutine on the main dispatcher in a supplied scope.
 */
package ad.flow

import ad.creation.AdContainerView
import ad.dispatch.AdServiceImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScopeHolder(
    val scope: CoroutineScope,
    val coroutineDispatchers: AdServiceImpl,
) {
    /**
     * Clears the container view on the main dispatcher.
     */
    operator fun invoke(view: AdContainerView) = scope.launch(coroutineDispatchers.main) {
        // invoke returns the launched Job, which a caller can join to wait until the views are
        // cleared.
        view.clearViews()
    }
}
