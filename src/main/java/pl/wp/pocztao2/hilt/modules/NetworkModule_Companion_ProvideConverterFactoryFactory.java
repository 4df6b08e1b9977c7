/*
 * Turns the injected GsonCreator into a Retrofit Converter.Factory by way of the NetworkModule
 * companion; a null result is rejected with a NullPointerException.
 */
package pl.wp.pocztao2.hilt.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.wp.pocztao2.api.gson.GsonCreator;

import retrofit2.Converter;

public abstract class NetworkModule_Companion_ProvideConverterFactoryFactory implements Factory<Converter.Factory> {
  public static Converter.Factory provideConverterFactory(GsonCreator gsonCreator) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideConverterFactory(gsonCreator));
  }
}
