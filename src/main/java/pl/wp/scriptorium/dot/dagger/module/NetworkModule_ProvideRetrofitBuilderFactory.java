/*
 * Dagger factory for the Retrofit.Builder that NetworkModule.createRetrofitBuilder returns. Every
 * get calls the module again and throws on null. RetrofitCreator_Factory wraps a provider of this
 * type in DoubleCheck.lazy, so each RetrofitCreator resolves it at most once.
 */
package pl.wp.scriptorium.dot.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  public final NetworkModule module;

  public NetworkModule_ProvideRetrofitBuilderFactory(NetworkModule module) {
    this.module = module;
  }

  public static NetworkModule_ProvideRetrofitBuilderFactory create(NetworkModule module) {
    return new NetworkModule_ProvideRetrofitBuilderFactory(module);
  }

  public static Retrofit.Builder provideRetrofitBuilder(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createRetrofitBuilder());
  }

  @Override
  public Retrofit.Builder get() {
    return provideRetrofitBuilder(module);
  }
}
