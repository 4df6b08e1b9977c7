/*
 * Holds a static Koin module built from ServiceModuleDefinition's declarations, with
 * createdAtStart off.
 */
package app.di4;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public abstract class AppModule {
    public static final Module module = ModuleDSLKt.module(false, ServiceModuleDefinition.instance);
}
