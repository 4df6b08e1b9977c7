/*
 * Builds a Koin module with createdAtStart false, taking FactoryModuleBinder.INSTANCE as its
 * declaration block.
 */
package app.di.feature;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public abstract class NetworkModule2 {

    public static final Module networkModule = ModuleDSLKt.module(false, FactoryModuleBinder.INSTANCE);
}
