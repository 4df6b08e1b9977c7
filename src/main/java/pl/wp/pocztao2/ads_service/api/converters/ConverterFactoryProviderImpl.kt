/*
 * Supplies Retrofit with a Gson converter that uses the shared slot-aware Gson setup, so responses
 * deserialize into JsonObject.
 */
package pl.wp.pocztao2.ads_service.api.converters

import pl.wp.pocztao2.ads_service.api.converters.gson.GsonProvider
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

class ConverterFactoryProviderImpl : ConverterFactoryProvider {
    override fun get(): Converter.Factory =
        GsonConverterFactory.create(GsonProvider().createGson())
}
