/*
 * Builds a Koin module once at class load from the NativeAdsKoinModule declarations, with
 * createdAtStart off.
 */
package app.di.feature2;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public abstract class FeatureModule {
    public static final Module module = ModuleDSLKt.module(false, NativeAdsKoinModule.INSTANCE);
}
