package ad.creation

import ad.dispatch.AdServiceImpl
import ad.dispatch.AppContext
import kotlinx.coroutines.withContext

/**
 * Groups the app context and dispatchers for GamCreationTask.
 */
internal class GamCreationDependencies(
	val appContext: AppContext,
	val dispatchers: AdServiceImpl,
) {
	/**
	 * Makes the creation's view on the main dispatcher; the view starts loading at once.
	 */
	suspend operator fun invoke(params: GamCreationParams): AdCreation =
		withContext(dispatchers.main) { GamCreationTask(this@GamCreationDependencies, params).invoke() }
}
