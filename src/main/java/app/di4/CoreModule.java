/*
 * Holds a static Koin module built from CoreModuleDefinition's declarations, with createdAtStart
 * off.
 */
package app.di4;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public abstract class CoreModule {
    public static final Module module = ModuleDSLKt.module(false, CoreModuleDefinition.instance);
}
