/*
 * Koin definition that assembles DebugModeViewModel from five scope dependencies: the saved
 * settings, the settings repository, the settings applier, the local ids provider and
 * AdServiceImpl.
 */
package app.di

import ad.dispatch.AdServiceImpl
import app.debugui.DebugModeViewModel
import debug.ApplyDebugSettings
import debug.GetDebugSettingsRepository
import debug.GetSavedDebugSettings
import debug.LocalIdsProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RequestHandlerDefinition : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any? {
        // Each get resolves through the same scope, so all five types must be reachable from it or
        // construction throws.
        return DebugModeViewModel(
            scope.get<GetSavedDebugSettings>(),
            scope.get<GetDebugSettingsRepository>(),
            scope.get<ApplyDebugSettings>(),
            scope.get<LocalIdsProvider>(),
            scope.get<AdServiceImpl>())
    }
}
