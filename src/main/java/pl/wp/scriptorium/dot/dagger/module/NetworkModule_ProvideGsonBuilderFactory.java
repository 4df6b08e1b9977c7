/*
 * Dagger factory for the GsonBuilder that NetworkModule.createGsonBuilder returns, and
 * GsonCreator_Factory takes its builder from a provider of this type. Each get calls the module
 * again, and a null result throws in checkNotNullFromProvides.
 */
package pl.wp.scriptorium.dot.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.GsonBuilder;

public final class NetworkModule_ProvideGsonBuilderFactory implements Factory<GsonBuilder> {
  public final NetworkModule module;

  public NetworkModule_ProvideGsonBuilderFactory(NetworkModule module) {
    this.module = module;
  }

  public static NetworkModule_ProvideGsonBuilderFactory create(NetworkModule module) {
    return new NetworkModule_ProvideGsonBuilderFactory(module);
  }

  public static GsonBuilder provideGsonBuilder(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createGsonBuilder());
  }

  @Override
  public GsonBuilder get() {
    return provideGsonBuilder(module);
  }
}
