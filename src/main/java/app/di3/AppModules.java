/*
 * Builds one Koin Module at class load from AppModule.INSTANCE.getInstance().
 */
package app.di3;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public abstract class AppModules {
    public static final Module module = ModuleDSLKt.module(false, AppModule.INSTANCE.getInstance());
}
