/*
 * Dagger factory that supplies the CallAdapter.Factory from
 * NetworkModule.createCallAdapterFactory. Each get calls the static provideCallAdapterFactory with
 * the module held since construction, so the module is asked again on every call. A null result
 * makes checkNotNullFromProvides throw.
 */
package pl.wp.scriptorium.dot.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.CallAdapter;

public final class NetworkModule_ProvideCallAdapterFactoryFactory implements Factory<CallAdapter.Factory> {
  public final NetworkModule module;

  public NetworkModule_ProvideCallAdapterFactoryFactory(NetworkModule module) {
    this.module = module;
  }

  public static NetworkModule_ProvideCallAdapterFactoryFactory create(NetworkModule module) {
    return new NetworkModule_ProvideCallAdapterFactoryFactory(module);
  }

  public static CallAdapter.Factory provideCallAdapterFactory(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createCallAdapterFactory());
  }

  @Override
  public CallAdapter.Factory get() {
    return provideCallAdapterFactory(module);
  }
}
