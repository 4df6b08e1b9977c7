package ad.creation

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

object TargetingSerializer : KSerializer<Targeting> {
	override val descriptor: SerialDescriptor = JsonObject.serializer().descriptor
	
	/**
	 * Works only with a JSON decoder, and the top level must be an object.
	 */
	override fun deserialize(decoder: Decoder): Targeting {
		// JSON objects are converted into targeting pairs(key:value).
		val json = (decoder as JsonDecoder).decodeJsonElement()
		val dataMap = (json as JsonObject).mapValues { entry ->
			val element = entry.value
			if (element is JsonArray) { // Values of type array are of the Targeting List subtype.
				// Primitive items use raw content, so the array ["a"] yields the value a; other
				// items keep their JSON text.
				TargetingList(element.map { if (it is JsonPrimitive) it.content else it.toString() })
			} else {
				// Primitives use raw content, so "x" gives x; nested objects keep their JSON text.
				when (element) {
					is JsonPrimitive -> TargetingString(element.content)
					else -> TargetingString(element.toString())
				}
			}
		}
		return Targeting(dataMap)
	}
	
	override fun serialize(encoder: Encoder, value: Targeting) {
		// Decode only; encoding always throws IllegalStateException.
		error("Serialize not supported")
	}
}
