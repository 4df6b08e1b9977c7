/*
 * Builds the Koin release module once, at class load, from ReleaseModuleDeclaration.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public abstract class ReleaseKoinModule {
    public static final Module releaseModule = ModuleDSLKt.module(false, ReleaseModuleDeclaration.INSTANCE);
}
