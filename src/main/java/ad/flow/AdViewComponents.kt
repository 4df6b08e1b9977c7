/*
 * Installs a fetched creation on the shared screen holder. Its view is posted to the screen state
 * on the main dispatcher, while the data source is set at once.
 */
package ad.flow

import ad.creation.AdCreation
import ad.dispatch.AdServiceImpl
import ad.state.ScreenHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AdViewComponents(
    private val context: ScreenHolder,
    private val scope: CoroutineScope,
    private val coroutineDispatchers: AdServiceImpl,
) {

    fun setAdCreationJob(creation: AdCreation) {
        context.screenState?.let { screenState ->
            val view = creation.view
            setMain {
                screenState.setView(view)
            }
        }
        // Set even when no screen state exists, and before the posted view update runs.
        context.dataSource = creation
    }

    private fun setMain(block: () -> Unit) = scope.launch(coroutineDispatchers.main) {
        block()
    }


}
