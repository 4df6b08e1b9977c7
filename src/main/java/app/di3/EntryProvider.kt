/*
 * Exposes a ScreenFactory that turns TrackingUrls into a TrackingSender by asking the captured
 * scope, passing the urls as definition parameters through ParamsProvider.
 */
package app.di3

import ad.bidrequest.TrackingUrls
import ad.state.ScreenFactory
import ad.state.TrackingSender
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EntryProvider: Function2<Scope, ParametersHolder, Any> {
    // Resolves a TrackingSender with the given urls passed as definition parameters.
    fun provideEntry(scope: Scope, trackingUrls: TrackingUrls): TrackingSender {
        return scope.get(TrackingSender::class, null, ParamsProvider(trackingUrls))
    }
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ScreenFactory {
        // The lambda captures the scope, so each lookup runs when the factory is called, not here.
        // The incoming parametersHolder is not used.
        return ScreenFactory { trackingUrls -> provideEntry(scope, trackingUrls) }
    }
}
