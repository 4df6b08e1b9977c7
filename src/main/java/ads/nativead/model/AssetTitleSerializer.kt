/*
 * Hand-written kotlinx serializer that maps an AssetTitle to and from a one-field structure named
 * "len". Encoding writes value.length at element index 0. Decoding reads either sequentially or by
 * looping over element indices, records whether the field appeared, and builds the AssetTitle only
 * after the structure is closed.
 */
package ads.nativead.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
object AssetTitleSerializer : KSerializer<AssetTitle> {
    /**
     * Element index 0 is "len"; both serialize and deserialize rely on this single-slot layout.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("pl.wp.ads.nativead.AssetTitle") {
            element<Int>("len")
        }

    override fun serialize(
        encoder: Encoder,
        value: AssetTitle,
    ) {
        val encoder2 = encoder.beginStructure(descriptor)
        encoder2.encodeIntElement(descriptor, 0, value.length)
        encoder2.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): AssetTitle {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // The 0 is only a placeholder: lengthSeen, not the value, decides whether len arrived, so
        // an explicit 0 is accepted.
        var length = 0
        var lengthSeen = false
        // Formats that promise all elements in order skip the index loop and read index 0
        // directly.
        if (compositeDecoder.decodeSequentially()) {
            length = compositeDecoder.decodeIntElement(descriptor, 0)
            lengthSeen = true
        } else {
            loop@ while (true) {
                // Any index other than 0 or DECODE_DONE ends decoding with a
                // SerializationException.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        length = compositeDecoder.decodeIntElement(descriptor, index)
                        lengthSeen = true
                    }
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // "len" is a required field
        if (!lengthSeen) {
            throw MissingFieldException("len", descriptor.serialName)
        }
        return AssetTitle(length)
    }
}
