/*
 * Obtains the OkHttpClient from the NetworkModule companion, which is given the injected
 * OkHttpClientCreator; a null client becomes a NullPointerException.
 */
package pl.wp.pocztao2.hilt.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import pl.wp.pocztao2.api.OkHttpClientCreator;

public abstract class NetworkModule_Companion_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  public static OkHttpClient provideOkHttpClient(OkHttpClientCreator okHttpClientCreator) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideOkHttpClient(okHttpClientCreator));
  }
}
