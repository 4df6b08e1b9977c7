/*
 * Dagger Factory that hands out AdsService builders by calling AdsModule.provideAdsServiceBuilder
 * and rejecting a null result with Preconditions.checkNotNull, which throws with the given
 * message. One shared factory instance is kept in a nested holder, so create() returns the same
 * object each time, while get() still yields a new builder per call.
 */
package pl.wp.pocztao2.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.wp.pocztao2.ads_service.AdsService;

public final class AdsModule_ProvideAdsServiceBuilderFactory implements Factory<AdsService.Builder> {
    @Override
    public AdsService.Builder get() {
        return proxyProvideAdsServiceBuilder();
    }

    public static AdsModule_ProvideAdsServiceBuilderFactory create() {
        return InstanceHolder.getInstance();
    }

    public static AdsService.Builder proxyProvideAdsServiceBuilder() {
        return Preconditions.checkNotNull(AdsModule.provideAdsServiceBuilder(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static final class InstanceHolder {
        public static final AdsModule_ProvideAdsServiceBuilderFactory INSTANCE = new AdsModule_ProvideAdsServiceBuilderFactory();

        public static AdsModule_ProvideAdsServiceBuilderFactory getInstance() {
            return INSTANCE;
        }
    }
}
