/*
 * Supplies a JsonConverter for ExpirableStore.ExpirableData<String> values. get() pulls a Gson
 * from its Provider and passes it, along with the stored JsonConvertersModule, to the module's
 * instance method provideExpirableDataJsonConverter. The static helper refuses a null converter.
 */
package pl.wp.pocztao2.dagger.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.wp.pocztao2.data.store.ExpirableStore;
import pl.wp.pocztao2.utils.json.JsonConverter;

public final class JsonConvertersModule_ProvideExpirableDataJsonConverterFactory
    implements Factory<JsonConverter<ExpirableStore.ExpirableData<String>>> {
  public final JsonConvertersModule module;

  /**
   * The Provider is queried on every get(), so each converter is built with whatever Gson it
   * returns at that moment.
   */
  public final Provider<Gson> gsonProvider;

  public JsonConvertersModule_ProvideExpirableDataJsonConverterFactory(
      JsonConvertersModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public JsonConverter<ExpirableStore.ExpirableData<String>> get() {
    return provideExpirableDataJsonConverter(module, gsonProvider.get());
  }

  public static JsonConvertersModule_ProvideExpirableDataJsonConverterFactory create(
      JsonConvertersModule module, Provider<Gson> gsonProvider) {
    return new JsonConvertersModule_ProvideExpirableDataJsonConverterFactory(module, gsonProvider);
  }

  /**
   * This static form serves callers that already hold the module and a Gson, and it applies the
   * same null check as get().
   */
  public static JsonConverter<ExpirableStore.ExpirableData<String>> provideExpirableDataJsonConverter(
      JsonConvertersModule instance, Gson gson) {
    return Preconditions.checkNotNull(instance.provideExpirableDataJsonConverter(gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
