/*
 * Holds a static Koin module built from EmptyKoinModule's declarations, with createdAtStart off.
 */
package app.di.feature2;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public abstract class SettingsModule {
    public static final Module module = ModuleDSLKt.module(false, EmptyKoinModule.INSTANCE);
}
