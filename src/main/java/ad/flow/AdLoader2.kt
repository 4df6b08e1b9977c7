/*
 * Starts at most one ad load at a time, keeping its job on the shared screen holder. A creation is
 * handed to the view components and reported as loaded. Otherwise the data source is cleared, the
 * screen state is cleared, and failure is reported.
 */
package ad.flow

import ad.state.ScreenHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AdLoader2(
    private val context: ScreenHolder,
    private val scope: CoroutineScope,
    private val provideCreation: AdCreationProvider,
    private val postAdStatus: AdComponents,
    private val setView: AdViewComponents,
    private val clearInMain: ScopeHolder,
) {
    fun load() {
        // Returns early while a previous load is active, so repeated calls don't start parallel
        // fetches.
        if(context.job?.isActive == true) return
        context.job = scope.launch {
            val creation = provideCreation.fetchCreation()
            if(creation !=null){
                setView.setAdCreationJob(creation)
                postAdStatus.postAdLoaded()
            }else{
                context.dataSource = null
                context.screenState?.let { clearInMain(it) }
                postAdStatus.postAdFailed()
            }
        }
    }
}
