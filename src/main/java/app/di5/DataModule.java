/*
 * Holds a static Koin module whose declarations come from getAppKoinModule, built once at class
 * load.
 */
package app.di5;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public abstract class DataModule {
    public static final Module module = ModuleDSLKt.module(false, AppKoinModuleKt.getAppKoinModule());
}
