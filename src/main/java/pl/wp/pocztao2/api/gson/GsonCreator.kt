/*
 * Builds the app's Gson instance from an injected GsonBuilder. JSON keys are kept exactly as the
 * field names, and Date values are read and written as UTC.
 */
package pl.wp.pocztao2.api.gson

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.typeadapters.UtcDateTypeAdapter
import dagger.Reusable
import java.util.Date
import javax.inject.Inject

@Reusable
class GsonCreator @Inject constructor(
    private val gsonBuilder: GsonBuilder
) {
    /**
     * Configures the same injected builder object on every call before create().
     */
    fun createGson(): Gson =
        gsonBuilder
            .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
            .registerTypeAdapter(Date::class.java, UtcDateTypeAdapter())
            .create()
}
