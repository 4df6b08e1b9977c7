/*
 * Supplies a GsonBuilder from the NetworkModule companion, throwing a NullPointerException when
 * the companion returns null.
 */
package pl.wp.pocztao2.hilt.modules;

import com.google.gson.GsonBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NetworkModule_Companion_ProvideGsonBuilderFactory implements Factory<GsonBuilder> {
  public static GsonBuilder provideGsonBuilder() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideGsonBuilder());
  }
}
