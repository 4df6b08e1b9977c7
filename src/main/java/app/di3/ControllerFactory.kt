/*
 * Koin definition function that assembles an AdParamsFactory from eight dependencies of the
 * calling scope. Only the StateSupplier lookup goes through
 * definitions.ScopeClassResolver.scopeClassOf. The other seven are fetched by class with no
 * qualifier and no parameters, so each must be registered or Koin's get fails.
 */
package app.di3

import ad.flow.AdParamsFactory
import ad.provider.StateSupplier
import ad.storage.KeyValueStorage
import app.device.AdvertisingIdProvider
import app.device.AppInfoProvider
import app.device.DeviceInfoProvider
import app.device.LayoutLoader
import app.device.LocationProvider
import app.text.TextFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ControllerFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * Arguments follow the AdParamsFactory constructor order. Each result is cast with as, so a
     * definition of the wrong type throws ClassCastException here.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = AdParamsFactory(
        p1.get(
            definitions.ScopeClassResolver.scopeClassOf(
                p1,
                "\$this\$scoped",
                p2,
                "it",
                StateSupplier::class.java
            ), null, null
        ) as StateSupplier, p1.get(TextFormatter::class, null, null) as TextFormatter, p1.get(
            AdvertisingIdProvider::class,
            null,
            null
        ) as AdvertisingIdProvider, p1.get(
            DeviceInfoProvider::class,
            null,
            null
        ) as DeviceInfoProvider, p1.get(AppInfoProvider::class, null, null) as AppInfoProvider, p1.get(
            LayoutLoader::class,
            null,
            null
        ) as LayoutLoader, p1.get(LocationProvider::class, null, null) as LocationProvider, p1.get(
            KeyValueStorage::class,
            null,
            null
        ) as KeyValueStorage
    )
}
