/*
 * Supplies ad-related dependencies as static methods: the ad service taken from an
 * AdsServiceProvider, a new AdsService builder per call, and the process-wide default
 * CookieHandler.
 */
package pl.wp.pocztao2.dagger.modules;

import java.net.CookieHandler;

import pl.wp.pocztao2.ads_service.AdsService;
import pl.wp.pocztao2.api.adverts.AdsServiceProvider;

public final class AdsModule {

    public static AdsService provideAdsService(AdsServiceProvider provider) {
        return provider.getAdsService();
    }

    public static AdsService.Builder provideAdsServiceBuilder() {
        return new AdsService.Builder();
    }

    public static CookieHandler provideCookieHandler() {
        return CookieHandler.getDefault();
    }
}
