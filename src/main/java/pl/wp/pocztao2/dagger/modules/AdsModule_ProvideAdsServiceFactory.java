/*
 * Dagger Factory for AdsService that waits until get() to look up the AdsServiceProvider. get()
 * pulls a provider from the injected Provider and passes it to AdsModule.provideAdsService, and
 * checkNotNull throws if the service comes back null. Unlike the builder factory, each create()
 * call makes a new factory around the given Provider.
 */
package pl.wp.pocztao2.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.wp.pocztao2.ads_service.AdsService;
import pl.wp.pocztao2.api.adverts.AdsServiceProvider;

public final class AdsModule_ProvideAdsServiceFactory implements Factory<AdsService> {
    /**
     * Read on every get() call, so which AdsServiceProvider is used depends on how this Provider
     * is scoped.
     */
    public final Provider<AdsServiceProvider> providerProvider;

    public AdsModule_ProvideAdsServiceFactory(Provider<AdsServiceProvider> providerProvider) {
        this.providerProvider = providerProvider;
    }

    @Override
    public AdsService get() {
        return proxyProvideAdsService(providerProvider.get());
    }

    public static AdsModule_ProvideAdsServiceFactory create(Provider<AdsServiceProvider> providerProvider) {
        return new AdsModule_ProvideAdsServiceFactory(providerProvider);
    }

    public static AdsService proxyProvideAdsService(AdsServiceProvider provider) {
        return Preconditions.checkNotNull(AdsModule.provideAdsService(provider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
