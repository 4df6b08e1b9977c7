/*
 * Factory that builds AdsServiceProvider objects from three providers held in final fields. Each
 * get call pulls a Context and an AdsService.Builder at once but wraps the CookieHandler provider
 * in DoubleCheck.lazy, so the handler is requested only when the new AdsServiceProvider first
 * reads it, and that Lazy then keeps returning the same handler.
 */
package pl.wp.pocztao2.api.adverts;

import android.content.Context;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.net.CookieHandler;

import javax.inject.Provider;

import pl.wp.pocztao2.ads_service.AdsService;

public final class AdsServiceProvider_Factory implements Factory<AdsServiceProvider> {
  public final Provider<Context> contextProvider;

  public final Provider<AdsService.Builder> builderProvider;

  public final Provider<CookieHandler> cookieHandlerProvider;

  public AdsServiceProvider_Factory(Provider<Context> contextProvider,
      Provider<AdsService.Builder> builderProvider, Provider<CookieHandler> cookieHandlerProvider) {
    this.contextProvider = contextProvider;
    this.builderProvider = builderProvider;
    this.cookieHandlerProvider = cookieHandlerProvider;
  }

  @Override
  public AdsServiceProvider get() {
    return newInstance(contextProvider.get(), builderProvider.get(), DoubleCheck.lazy(cookieHandlerProvider));
  }

  public static AdsServiceProvider_Factory create(Provider<Context> contextProvider,
      Provider<AdsService.Builder> builderProvider, Provider<CookieHandler> cookieHandlerProvider) {
    return new AdsServiceProvider_Factory(contextProvider, builderProvider, cookieHandlerProvider);
  }

  /**
   * Builds an AdsServiceProvider straight from given values without touching any Provider; get
   * delegates here.
   */
  public static AdsServiceProvider newInstance(Context context, AdsService.Builder builder,
      Lazy<CookieHandler> cookieHandler) {
    return new AdsServiceProvider(context, builder, cookieHandler);
  }
}
