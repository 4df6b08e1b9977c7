/*
 * Dagger factory for the Converter.Factory that NetworkModule.createConverterFactory builds from a
 * GsonCreator. Each get first takes a GsonCreator from gsonCreatorProvider, then passes it with
 * the module to provideConverterFactory. Nothing is cached here, so every get asks both again.
 */
package pl.wp.scriptorium.dot.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.wp.scriptorium.dot.retrofit.GsonCreator;
import retrofit2.Converter;

public final class NetworkModule_ProvideConverterFactoryFactory implements Factory<Converter.Factory> {
  public final NetworkModule module;

  public final Provider<GsonCreator> gsonCreatorProvider;

  public NetworkModule_ProvideConverterFactoryFactory(NetworkModule module,
      Provider<GsonCreator> gsonCreatorProvider) {
    this.module = module;
    this.gsonCreatorProvider = gsonCreatorProvider;
  }

  public static NetworkModule_ProvideConverterFactoryFactory create(NetworkModule module,
      Provider<GsonCreator> gsonCreatorProvider) {
    return new NetworkModule_ProvideConverterFactoryFactory(module, gsonCreatorProvider);
  }

  public static Converter.Factory provideConverterFactory(NetworkModule instance,
      GsonCreator gsonCreator) {
    // A null from the module throws here instead of entering the object graph.
    return Preconditions.checkNotNullFromProvides(instance.createConverterFactory(gsonCreator));
  }

  @Override
  public Converter.Factory get() {
    return provideConverterFactory(module, gsonCreatorProvider.get());
  }
}
