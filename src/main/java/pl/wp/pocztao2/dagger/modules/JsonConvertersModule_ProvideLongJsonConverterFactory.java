/*
 * Supplies a JsonConverter<Long> by calling provideLongJsonConverter on a stored
 * JsonConvertersModule, with a Gson fetched from its Provider at each get(). create() is a static
 * shortcut to the constructor, and the static helper lets callers skip the Provider.
 */
package pl.wp.pocztao2.dagger.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.wp.pocztao2.utils.json.JsonConverter;

public final class JsonConvertersModule_ProvideLongJsonConverterFactory implements Factory<JsonConverter<Long>> {
  /**
   * The module is stored because provideLongJsonConverter is an instance method.
   */
  public final JsonConvertersModule module;

  public final Provider<Gson> gsonProvider;

  public JsonConvertersModule_ProvideLongJsonConverterFactory(JsonConvertersModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public JsonConverter<Long> get() {
    return provideLongJsonConverter(module, gsonProvider.get());
  }

  public static JsonConvertersModule_ProvideLongJsonConverterFactory create(
      JsonConvertersModule module, Provider<Gson> gsonProvider) {
    return new JsonConvertersModule_ProvideLongJsonConverterFactory(module, gsonProvider);
  }

  public static JsonConverter<Long> provideLongJsonConverter(JsonConvertersModule instance,
      Gson gson) {
    // A null converter from the module throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideLongJsonConverter(gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
