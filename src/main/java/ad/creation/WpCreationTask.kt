/*
 * Constructs a WpWebView, which starts loading its HTML at once.
 */
package ad.creation

internal class WpCreationTask(
	private val dependencies: WpCreationDependencies,
	private val params: WpCreationParams,
) {
	suspend fun invoke() = WpWebView(dependencies.appContext, params.html)
}
