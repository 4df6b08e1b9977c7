/*
 * Builds the Gson instance used for ad responses. JSON field names are mapped from snake_case, so
 * a property clickUrl reads from click_url. Slot is polymorphic: the "type" field picks
 * NativeLinkSlot or EmptySlot by their AdvertTypes codes. A type value with no registered subtype
 * makes Gson throw JsonParseException.
 */
package pl.wp.pocztao2.ads_service.api.converters.gson

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory
import pl.wp.pocztao2.ads_service.model.AdvertTypes
import pl.wp.pocztao2.ads_service.model.EmptySlot
import pl.wp.pocztao2.ads_service.model.Slot
import pl.wp.pocztao2.ads_service.model.native_link.NativeLinkSlot

class GsonProvider {
    private val typeFieldName = "type"

    fun createGson(): Gson =
        GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .registerTypeAdapterFactory(createSlotTypeAdapterFactory())
            .create()

    private fun createSlotTypeAdapterFactory(): RuntimeTypeAdapterFactory<Slot> {
        // The true flag keeps the "type" field in the JSON passed on to the subtype's adapter.
        val factory = RuntimeTypeAdapterFactory.of(Slot::class.java, typeFieldName, true)
        factory.registerSubtype(NativeLinkSlot::class.java, AdvertTypes.NATIVE_LINK.typeCode)
        factory.registerSubtype(EmptySlot::class.java, AdvertTypes.EMPTY.typeCode)
        return factory
    }
}
