/*
 * Adapts a Gson instance and a runtime Type to JsonConverter. Both directions log a Gson failure
 * with this converter as the tag and return null instead of throwing. The reified factory below
 * builds the Type from T, so generic targets such as lists keep their element type.
 */
package pl.wp.pocztao2.utils.json

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import pl.wp.scriptorium.logThrowableWithTag
import java.lang.reflect.Type

class GsonConverter<T>(
    private val type: Type,
    private val gson: Gson
) : JsonConverter<T> {

    override fun deserialize(json: String): T? {
        return try {
            gson.fromJson(json, type)
        } catch (e: JsonParseException) {
            e.logThrowableWithTag(this)
            null
        }
    }

    override fun serialize(data: Any?): String? {
        return try {
            gson.toJson(data)
        } catch (e: JsonIOException) {
            e.logThrowableWithTag(this)
            null
        }
    }
}

// The anonymous TypeToken keeps the generic type of T available at runtime.
inline fun <reified T> createGsonConverter(gson: Gson): GsonConverter<T> =
    GsonConverter(object : TypeToken<T>() {}.type, gson)
