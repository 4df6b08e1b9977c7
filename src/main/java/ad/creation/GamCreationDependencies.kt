package ad.creation

import ad.dispatch.AdServiceImpl
import ad.dispatch.AppContext

/**
 * Groups the app context and dispatchers for GamCreationTask.
 */
internal class GamCreationDependencies(
	val appContext: AppContext,
	val dispatchers: AdServiceImpl,
)
