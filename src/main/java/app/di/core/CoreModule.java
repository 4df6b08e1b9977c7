/*
 * Exposes the Koin module returned by SingletonModuleKt as a static constant.
 */
package app.di.core;

import org.koin.core.module.Module;

public abstract class CoreModule {

    public static final Module coreModule = SingletonModuleKt.getSingletonModule();
}
