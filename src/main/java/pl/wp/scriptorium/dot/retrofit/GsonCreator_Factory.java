/*
 * Dagger factory that builds a GsonCreator by constructor from a GsonBuilder. Each get takes a
 * builder from gsonBuilderProvider and constructs a new GsonCreator around it. newInstance builds
 * one directly from a builder the caller already holds.
 */
package pl.wp.scriptorium.dot.retrofit;

import com.google.gson.GsonBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GsonCreator_Factory implements Factory<GsonCreator> {
  public final Provider<GsonBuilder> gsonBuilderProvider;

  public GsonCreator_Factory(Provider<GsonBuilder> gsonBuilderProvider) {
    this.gsonBuilderProvider = gsonBuilderProvider;
  }

  public static GsonCreator_Factory create(Provider<GsonBuilder> gsonBuilderProvider) {
    return new GsonCreator_Factory(gsonBuilderProvider);
  }

  public static GsonCreator newInstance(GsonBuilder gsonBuilder) {
    return new GsonCreator(gsonBuilder);
  }

  @Override
  public GsonCreator get() {
    return newInstance(gsonBuilderProvider.get());
  }
}
