/*
 * Builds the Gson instance from the injected builder, keeping JSON field names exactly as the
 * property names.
 */
package pl.wp.scriptorium.dot.retrofit

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder

internal class GsonCreator constructor(
    private val gsonBuilder: GsonBuilder,
) {
    fun createGson(): Gson = gsonBuilder
        .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
        .create()
}
