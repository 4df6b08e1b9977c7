/*
 * Supplies a function that, applied to a KoinApplication, loads the SDK's dependency modules in
 * one modules call, including a module declared by ServiceModuleInit.
 */
package app.di2

import app.di.ReleaseKoinModule
import app.di.core.CoreModule.coreModule
import app.di.feature2.FeatureModule
import app.di3.AppModules
import definitions.CoreModule
import org.koin.core.KoinApplication
import org.koin.dsl.module

/**
 * As a function type object it can be passed wherever a Koin application declaration is expected.
 */
internal object KoinAppConfig : (KoinApplication) -> Unit {
    override fun invoke(app: KoinApplication) {
        with(app) {
            modules(
                CoreModule.module,
                FeatureModule.module,
                AppModules.module,
                coreModule,
                ReleaseKoinModule.releaseModule,
                module(moduleDeclaration = ServiceModuleInit)
            )
        }
    }

}
