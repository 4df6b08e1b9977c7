package ad.creation

import ad.dispatch.AdServiceImpl
import ad.dispatch.AppContext
import kotlinx.coroutines.withContext

/**
 * Groups the app context and dispatchers for WpCreationTask.
 */
internal class WpCreationDependencies(
	val appContext: AppContext,
	val dispatchers: AdServiceImpl,
) {
	/**
	 * Makes the creation's view on the main dispatcher; the view starts loading at once.
	 */
	suspend operator fun invoke(params: WpCreationParams): AdCreation =
		withContext(dispatchers.main) { WpCreationTask(this@WpCreationDependencies, params).invoke() }
}
