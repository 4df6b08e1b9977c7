/*
 * Relays load outcomes to the ad listener, launching each callback in the given scope on the main
 * dispatcher.
 */
package ad.flow

import ad.dispatch.AdServiceImpl
import ad.provider.AdListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AdComponents(
    private val dispatchers: AdServiceImpl,
    private val coroutineScope: CoroutineScope,
    private val adListener: AdListener
) {

    /**
     * Returns the launched Job, and the callback runs asynchronously after this returns.
     */
    fun postAdLoaded() = coroutineScope.launch(dispatchers.main) {
        adListener.onAdLoaded()
    }
    fun postAdFailed() = coroutineScope.launch(dispatchers.main) {
        adListener.onAdFailed()
    }
}
