package ad.creation

import ad.dispatch.AdServiceImpl
import ad.dispatch.AppContext

/**
 * Groups the app context and dispatchers for WpCreationTask.
 */
internal class WpCreationDependencies(
	val appContext: AppContext,
	val dispatchers: AdServiceImpl,
)
