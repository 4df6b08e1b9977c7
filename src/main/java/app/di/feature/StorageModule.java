/*
 * Exposes the Koin module returned by FactoryModuleKt as a static constant.
 */
package app.di.feature;

import org.koin.core.module.Module;

public abstract class StorageModule {

    public static final Module storageModule = FactoryModuleKt.getFactoryModule();
}
