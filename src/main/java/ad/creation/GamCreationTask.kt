/*
 * Constructs a GamAdView, which starts loading its ad at once.
 */
package ad.creation

internal class GamCreationTask(
	private val dependencies: GamCreationDependencies,
	private val params: GamCreationParams,
) {
	suspend fun invoke() = GamAdView(dependencies.appContext, params)
}
