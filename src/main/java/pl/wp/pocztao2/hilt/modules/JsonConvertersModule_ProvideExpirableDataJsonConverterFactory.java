/*
 * Builds, from the injected Gson, the JsonConverter this factory declares for
 * ExpirableStore.ExpirableData<String> values, delegating to the JsonConvertersModule companion
 * and rejecting null with a NullPointerException.
 */
package pl.wp.pocztao2.hilt.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.wp.pocztao2.data.store.ExpirableStore;
import pl.wp.pocztao2.utils.json.JsonConverter;

public abstract class JsonConvertersModule_ProvideExpirableDataJsonConverterFactory implements Factory<JsonConverter<ExpirableStore.ExpirableData<String>>> {
  public static JsonConverter provideExpirableDataJsonConverter(Gson gson) {
    return Preconditions.checkNotNullFromProvides(JsonConvertersModule.Companion.provideExpirableDataJsonConverter(gson));
  }
}
