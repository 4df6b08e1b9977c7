/*
 * Connects an ad container view to the ad state held in shared contexts. bindView swaps in the new
 * view, clearing any previous one on the main dispatcher, then either shows a creation already
 * held in dataSource or asks the loader to load one. detach drops the held creation and clears the
 * current view's contents on the main dispatcher.
 */
package ad.state

import ad.creation.AdContainerView
import ad.flow.AdCacheComponents
import ad.flow.AdContextHolder
import ad.flow.AdLoader2
import ad.flow.AdServiceComponents
import kotlinx.coroutines.launch

internal class AdContainerBinder(
    private val bindAdContainer: AdServiceComponents,
    private val loadAd: AdLoader2,
    private val cancelAd: AdCacheComponents,
    private val isAdLoaded: AdContextHolder
) : AdBinder {

    override fun detach() {
        with(cancelAd) {
            context.dataSource = null
            // Ends detach early when no view is held; screenState itself stays set after detach.
            val cachedView = context.screenState ?: return
            clearInMain.scope.launch(clearInMain.coroutineDispatchers.main) {
                cachedView.clearViews()
            }
        }
    }

    override fun bindView(view: AdContainerView) {
        with(bindAdContainer) {
            // Binding the same view again skips the clearing step, so its content is not wiped
            // before being set again.
            if (context.screenState != view) {
                context.screenState?.let { oldView ->
                    scope.launch(coroutineDispatchers.main) {
                        oldView.clearViews()
                    }
                }
                context.screenState = view
            }

            val creation = context.dataSource

            if (creation != null) {
                with(setView) {
                    context.screenState?.let { containerView ->
                        // The ad view is taken before switching to the main dispatcher
                        val adView = creation.view
                        scope.launch(coroutineDispatchers.main) {
                            containerView.setView(adView)
                        }
                    }
                    context.dataSource = creation
                }
            } else {
                // With no held creation, this call shows nothing and only requests a load.
                loadAd.load()
            }
        }
    }
}
