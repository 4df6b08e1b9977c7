/*
 * Dagger factory for the OkHttpClient.Builder that NetworkModule.createOkHttpClientBuilder
 * returns. Each get calls that module method again with no caching, and a null result throws.
 * OkHttpClientCreator_Factory takes a provider of this type and hands it on unresolved.
 */
package pl.wp.scriptorium.dot.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  public final NetworkModule module;

  public NetworkModule_ProvideOkHttpClientBuilderFactory(NetworkModule module) {
    this.module = module;
  }

  public static NetworkModule_ProvideOkHttpClientBuilderFactory create(NetworkModule module) {
    return new NetworkModule_ProvideOkHttpClientBuilderFactory(module);
  }

  public static OkHttpClient.Builder provideOkHttpClientBuilder(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createOkHttpClientBuilder());
  }

  @Override
  public OkHttpClient.Builder get() {
    return provideOkHttpClientBuilder(module);
  }
}
