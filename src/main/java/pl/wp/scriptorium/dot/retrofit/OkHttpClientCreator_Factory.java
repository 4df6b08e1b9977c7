/*
 * Dagger factory for OkHttpClientCreator, which needs a provider of OkHttpClient.Builder, a
 * LoggingInterceptorCreator and a CookieJar. On each call, get resolves the logging creator and
 * the cookie jar from their providers. It passes okHttpBuilderProvider through as it is, so
 * resolving a builder is left to the creator.
 */
package pl.wp.scriptorium.dot.retrofit;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

public final class OkHttpClientCreator_Factory implements Factory<OkHttpClientCreator> {
  public final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public final Provider<LoggingInterceptorCreator> loggingInterceptorCreatorProvider;

  /**
   * Read on every get rather than once at construction.
   */
  public final Provider<CookieJar> cookieJarProvider;

  public OkHttpClientCreator_Factory(Provider<OkHttpClient.Builder> okHttpBuilderProvider,
      Provider<LoggingInterceptorCreator> loggingInterceptorCreatorProvider,
      Provider<CookieJar> cookieJarProvider) {
    this.okHttpBuilderProvider = okHttpBuilderProvider;
    this.loggingInterceptorCreatorProvider = loggingInterceptorCreatorProvider;
    this.cookieJarProvider = cookieJarProvider;
  }

  public static OkHttpClientCreator_Factory create(Provider<OkHttpClient.Builder> okHttpBuilderProvider,
      Provider<LoggingInterceptorCreator> loggingInterceptorCreatorProvider,
      Provider<CookieJar> cookieJarProvider) {
    return new OkHttpClientCreator_Factory(okHttpBuilderProvider, loggingInterceptorCreatorProvider, cookieJarProvider);
  }

  /**
   * The builder goes in as its provider, so each client is made from a new builder.
   */
  public static OkHttpClientCreator newInstance(Provider<OkHttpClient.Builder> okHttpBuilder,
      LoggingInterceptorCreator loggingInterceptorCreator, CookieJar cookieJar) {
    return new OkHttpClientCreator(okHttpBuilder, loggingInterceptorCreator, cookieJar);
  }

  @Override
  public OkHttpClientCreator get() {
    // Each call yields a new OkHttpClientCreator, and all of them share the same
    // okHttpBuilderProvider instance held in this factory.
    return newInstance(okHttpBuilderProvider, loggingInterceptorCreatorProvider.get(), cookieJarProvider.get());
  }
}
