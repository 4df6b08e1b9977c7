/*
 * Supplies a Retrofit converter backed by one lenient kotlinx Json instance for application/json.
 */
package pl.wp.data.base.retrofit

import javax.inject.Inject
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Converter
import retrofit2.converter.kotlinx.serialization.asConverterFactory

class ProvideJsonConverterFactory @Inject constructor() {

    @OptIn(ExperimentalSerializationApi::class)
    private val json = Json { configureJson() }

    fun converterFactory(): Converter.Factory = json.asConverterFactory("application/json".toMediaType())

    private fun JsonBuilder.configureJson(): Unit {
        // Unknown response fields are skipped instead of failing decoding.
        ignoreUnknownKeys = true
        // Null properties are left out when encoding, and missing nullable ones decode to null.
        explicitNulls = false
        // A null or unknown enum value for a property with a default falls back to that default.
        coerceInputValues = true
    }
}
