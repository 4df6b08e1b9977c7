/*
 * Builds a JsonConverter for Long values from the injected Gson through the JsonConvertersModule
 * companion, and throws a NullPointerException if it returns null.
 */
package pl.wp.pocztao2.hilt.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.wp.pocztao2.utils.json.JsonConverter;

public abstract class JsonConvertersModule_ProvideLongJsonConverterFactory implements Factory<JsonConverter<Long>> {
  public static JsonConverter provideLongJsonConverter(Gson gson) {
    return Preconditions.checkNotNullFromProvides(JsonConvertersModule.Companion.provideLongJsonConverter(gson));
  }
}
