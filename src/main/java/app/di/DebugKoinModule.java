/*
 * Builds the Koin debug module once, at class load, from DebugModuleDeclaration.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public abstract class DebugKoinModule {
    public static final Module debugModule = ModuleDSLKt.module(false, DebugModuleDeclaration.INSTANCE);
}
