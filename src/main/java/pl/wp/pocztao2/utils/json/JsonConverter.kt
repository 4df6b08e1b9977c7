package pl.wp.pocztao2.utils.json

/**
 * Turns values of [T] into JSON text and back; null where the text or the value can't be converted.
 */
interface JsonConverter<T> {

    fun deserialize(json: String): T?

    fun serialize(data: Any?): String?
}
